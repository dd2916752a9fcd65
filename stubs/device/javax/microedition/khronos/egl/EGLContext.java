package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in (not Android's EGL): an EGL with no display and no configuration, so libGDX
 * finds no OpenGL ES 2 and takes its GLES 1 path, whose GL the device stand-in hands in.
 */
public abstract class EGLContext {
    private static final EGL10 EGL = new EGL10() {
        @Override
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return EGL_NO_DISPLAY;
        }

        @Override
        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            return false;
        }

        @Override
        public boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count) {
            count[0] = 0;
            return true;
        }

        @Override
        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }

        @Override
        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            return false;
        }

        @Override
        public EGLContext eglGetCurrentContext() {
            return EGL_NO_CONTEXT;
        }
    };

    public static javax.microedition.khronos.egl.EGL getEGL() {
        return EGL;
    }

    public abstract GL getGL();
}
