/*
 * DEVICE STAND-IN: a GL that draws nothing. Robolectric has no GPU; these proxies give libGDX the
 * ids, statuses and strings it asks for so that textures, shaders and batches can be made.
 */
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class FakeGL {

    private FakeGL() {
    }

    public static GL20 gl20() {
        AtomicInteger ids = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(FakeGL.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glCreateShader":
                        case "glCreateProgram":
                        case "glGenTexture":
                        case "glGenBuffer":
                        case "glGenFramebuffer":
                        case "glGenRenderbuffer":
                            return ids.incrementAndGet();
                        case "glGenBuffers":
                        case "glGenTextures":
                        case "glGenFramebuffers":
                        case "glGenRenderbuffers":
                            IntBuffer buffer = (IntBuffer) args[1];
                            for (int i = 0; i < (Integer) args[0]; i++) buffer.put(buffer.position() + i, ids.incrementAndGet());
                            return null;
                        case "glGetShaderiv":
                        case "glGetProgramiv":
                            int pname = (Integer) args[1];
                            // Only compile and link status read as success (1); every other
                            // queried parameter reads 0, unlike a real GL, which reports actual
                            // values.
                            boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                            ((IntBuffer) args[2]).put(0, ok ? 1 : 0);
                            return null;
                        case "glCheckFramebufferStatus":
                            return GL20.GL_FRAMEBUFFER_COMPLETE;
                        default:
                            // All other calls draw nothing and answer zero, false, null or an
                            // empty string, whatever a real GL would return.
                            return nothing(method.getReturnType());
                    }
                });
    }

    public static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(FakeGL.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glGetString")) {
                        return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
                    }
                    return nothing(method.getReturnType());
                });
    }

    private static Object nothing(Class<?> type) {
        if (type == String.class) return "";
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        return null;
    }
}
