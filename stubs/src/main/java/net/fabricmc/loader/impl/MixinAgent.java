// Stand-in for Fabric Loader's mixin step: a Java agent that applies the @Accessor mixins of the mods' mixin configs, and nothing else.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class MixinAgent implements ClassFileTransformer {
    private static final int API = Opcodes.ASM9;

    /** An accessor method: its name and descriptor, and the target field it reads. */
    record Accessor(String name, String desc, boolean isStatic, String field, String fieldDesc) {}

    private final Map<String, String> targetByMixin = new HashMap<>();
    private final Map<String, List<Accessor>> byMixin = new HashMap<>();
    private final Map<String, List<String>> mixinsByTarget = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinAgent agent = new MixinAgent();
        for (URL url : java.util.Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            for (JsonElement entry : read(url.openStream()).getAsJsonArray("mixins")) {
                // An entry given as an object yields only its config; its environment is ignored,
                // so the config loads on both sides, unlike Fabric Loader.
                String file = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
                JsonObject config = read(ClassLoader.getSystemResourceAsStream(file));
                String pkg = config.get("package").getAsString();
                // The client and server lists load on every side here, whereas Mixin applies them
                // only in the matching environment; no other config keys, such as plugin or
                // priority, are read.
                for (String side : List.of("mixins", "client", "server")) {
                    if (!config.has(side)) continue;
                    for (JsonElement name : config.getAsJsonArray(side)) {
                        agent.load((pkg + "." + name.getAsString()).replace('.', '/'));
                    }
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static ClassReader reader(String internalName) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(internalName + ".class")) {
            if (in == null) throw new IOException("Class not found: " + internalName);
            return new ClassReader(in);
        }
    }

    /** Reads a mixin's target and its accessor methods. */
    private void load(String mixin) throws IOException {
        List<String[]> methods = new ArrayList<>();
        reader(mixin).accept(new ClassVisitor(API) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (!desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                return new AnnotationVisitor(API) {
                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        return new AnnotationVisitor(API) {
                            @Override
                            public void visit(String n, Object value) {
                                // With several targets in the annotation each one overwrites the
                                // last, so only the final target gets the accessors, unlike Mixin,
                                // which applies the mixin to every target.
                                targetByMixin.put(mixin, ((Type) value).getInternalName());
                            }
                        };
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                return new MethodVisitor(API) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        // Only @Accessor methods are read; every other annotation, such as
                        // @Invoker or @Inject, is ignored, so those mixins do nothing here.
                        if (!annotation.equals("Lorg/spongepowered/asm/mixin/gen/Accessor;")) return null;
                        return new AnnotationVisitor(API) {
                            @Override
                            public void visit(String n, Object value) {
                                // An accessor is recorded only when its annotation names the
                                // field; Mixin would also infer the field from a getter name such
                                // as getFoo, but here an accessor without a value is skipped.
                                methods.add(new String[] {name, desc, String.valueOf((access & Opcodes.ACC_STATIC) != 0), (String) value});
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        String target = targetByMixin.get(mixin);
        Map<String, String> fieldDescs = new HashMap<>();
        reader(target).accept(new ClassVisitor(API) {
            @Override
            public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
                fieldDescs.put(name, desc);
                return null;
            }
        }, ClassReader.SKIP_CODE);
        List<Accessor> accessors = new ArrayList<>();
        for (String[] m : methods) {
            if (!fieldDescs.containsKey(m[3])) throw new IOException("No field " + m[3] + " in " + target);
            accessors.add(new Accessor(m[0], m[1], Boolean.parseBoolean(m[2]), m[3], fieldDescs.get(m[3])));
        }
        byMixin.put(mixin, accessors);
        mixinsByTarget.computeIfAbsent(target, t -> new ArrayList<>()).add(mixin);
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (mixinsByTarget.containsKey(className)) return transformTarget(className, bytes);
        if (byMixin.containsKey(className)) return transformMixin(className, bytes);
        return null;
    }

    /** The target implements the mixin interfaces, gets their instance getters, and opens the fields they read. */
    private byte[] transformTarget(String target, byte[] bytes) {
        List<String> mixins = mixinsByTarget.get(target);
        Map<String, Accessor> accessed = new HashMap<>();
        mixins.forEach(m -> byMixin.get(m).forEach(a -> accessed.put(a.field(), a)));
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(API, writer) {
            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                List<String> all = new ArrayList<>(Arrays.asList(interfaces));
                all.addAll(mixins);
                super.visit(version, access, name, signature, superName, all.toArray(new String[0]));
            }

            @Override
            public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
                if (accessed.containsKey(name)) access = access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED) | Opcodes.ACC_PUBLIC;
                return super.visitField(access, name, desc, signature, value);
            }

            @Override
            public void visitEnd() {
                for (String mixin : mixins) {
                    for (Accessor a : byMixin.get(mixin)) {
                        if (a.isStatic()) continue;
                        MethodVisitor mv = super.visitMethod(Opcodes.ACC_PUBLIC, a.name(), a.desc(), null, null);
                        mv.visitCode();
                        mv.visitVarInsn(Opcodes.ALOAD, 0);
                        mv.visitFieldInsn(Opcodes.GETFIELD, target, a.field(), a.fieldDesc());
                        mv.visitInsn(Type.getReturnType(a.desc()).getOpcode(Opcodes.IRETURN));
                        mv.visitMaxs(0, 0);
                        mv.visitEnd();
                    }
                }
                super.visitEnd();
            }
        }, 0);
        return writer.toByteArray();
    }

    /** A static accessor's body reads the target's static field. */
    private byte[] transformMixin(String mixin, byte[] bytes) {
        String target = targetByMixin.get(mixin);
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(API, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
                for (Accessor a : byMixin.get(mixin)) {
                    if (a.isStatic() && a.name().equals(name) && a.desc().equals(desc)) {
                        MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                        mv.visitCode();
                        mv.visitFieldInsn(Opcodes.GETSTATIC, target, a.field(), a.fieldDesc());
                        mv.visitInsn(Type.getReturnType(desc).getOpcode(Opcodes.IRETURN));
                        mv.visitMaxs(0, 0);
                        mv.visitEnd();
                        return null;
                    }
                }
                return super.visitMethod(access, name, desc, signature, exceptions);
            }
        }, 0);
        return writer.toByteArray();
    }
}
