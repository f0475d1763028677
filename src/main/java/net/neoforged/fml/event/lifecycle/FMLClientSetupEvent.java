package net.neoforged.fml.event.lifecycle;

/**
 * Minimal compatibility client setup event; queued work runs immediately.
 */
public class FMLClientSetupEvent {
    /**
     * Runs the work on the calling thread before returning. Its exceptions reach the caller, and a
     * null argument throws.
     */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
