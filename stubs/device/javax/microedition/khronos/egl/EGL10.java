package javax.microedition.khronos.egl;

/**
 * Device stand-in (not Android's EGL): the EGL calls libGDX makes, on a machine with no GPU. It
 * comes before Android's copy on the test class path, whose copy calls native EGL.
 */
public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;
    EGLDisplay EGL_NO_DISPLAY = null;
    EGLContext EGL_NO_CONTEXT = null;
    EGLSurface EGL_NO_SURFACE = null;

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglChooseConfig(EGLDisplay display, int[] attributes, EGLConfig[] configs, int size, int[] count);

    boolean eglTerminate(EGLDisplay display);

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

    EGLContext eglGetCurrentContext();
}
