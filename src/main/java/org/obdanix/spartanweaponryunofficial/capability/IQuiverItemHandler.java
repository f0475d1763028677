/*
 * A quiver item handler whose slot count can be changed and which reports whether it is empty.
 */
package org.obdanix.spartanweaponryunofficial.capability;

import org.obdanix.spartanweaponryunofficial.fabric.item.IItemHandler;

public interface IQuiverItemHandler extends IItemHandler {

    void resize(int size);

    boolean isEmpty();
}
