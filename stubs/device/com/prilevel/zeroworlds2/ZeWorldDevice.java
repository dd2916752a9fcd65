/*
 * Drives the activity without Android's GLSurfaceView. Its own thread calls AndroidGraphics'
 * surface and frame callbacks with a GL10 proxy, and touches go straight to the view's
 * dispatchTouchEvent rather than coming from a window.
 */
package com.prilevel.zeroworlds2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.prilevel.framework.scene.Scene;
import com.prilevel.framework.scene.SceneManager;
import com.prilevel.framework.scene.ZeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Device stand-in (no phone, no GPU): Robolectric is Android, and this class plays the GPU, the
 * 800x480 screen and the user for ZeWorldActivity. A render thread does the GL thread's part with
 * a GL that draws nothing; the user's actions come from the system property zeworld.actions,
 * separated by ';': "wait S", "tap X Y", "drag X1 Y1 X2 Y2" (screen pixels from the top left),
 * "pause", "resume", "dialog positive|negative|neutral" and "relaunch". After each action it
 * prints what the screen shows. Not a test: surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeWorldDevice {
    private static final int WIDTH = 800;
    private static final int HEIGHT = 480;

    private ActivityController<ZeWorldActivity> controller;
    private RenderThread renderThread;
    private boolean paused;

    @Test
    public void run() throws Exception {
        if (!System.getProperty("os.arch").matches("amd64|x86_64|x86|i[3-6]86")) {
            throw new IllegalStateException("The start needs an x86 machine: libGDX 0.9.9 has no natives for "
                    + System.getProperty("os.arch"));
        }
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        launch();
        report("start");
        for (String action : System.getProperty("zeworld.actions", "wait 3").split(";")) {
            if (!action.trim().isEmpty()) {
                perform(action.trim().split("\\s+"));
                report(action.trim());
            }
        }
        renderThread.finish();
    }

    private void launch() throws Exception {
        controller = Robolectric.buildActivity(ZeWorldActivity.class).create().start().resume().visible();
        paused = false;
        renderThread = new RenderThread((AndroidGraphics) controller.get().getGraphics());
        renderThread.start();
        idleFor(500);
    }

    private void perform(String[] action) throws Exception {
        switch (action[0]) {
            case "wait":
                idleFor((long) (Float.parseFloat(action[1]) * 1000));
                break;
            case "tap":
                touch(MotionEvent.ACTION_DOWN, action[1], action[2]);
                idleFor(100);
                touch(MotionEvent.ACTION_UP, action[1], action[2]);
                idleFor(500);
                break;
            case "drag":
                float x1 = Float.parseFloat(action[1]), y1 = Float.parseFloat(action[2]);
                float x2 = Float.parseFloat(action[3]), y2 = Float.parseFloat(action[4]);
                touch(MotionEvent.ACTION_DOWN, action[1], action[2]);
                for (int i = 1; i <= 10; i++) {
                    idleFor(50);
                    touch(MotionEvent.ACTION_MOVE, String.valueOf(x1 + (x2 - x1) * i / 10), String.valueOf(y1 + (y2 - y1) * i / 10));
                }
                touch(MotionEvent.ACTION_UP, action[3], action[4]);
                idleFor(500);
                break;
            case "pause":
                controller.pause().stop();
                paused = true;
                idleFor(500);
                break;
            case "resume":
                controller.restart().resume();
                paused = false;
                idleFor(500);
                break;
            case "dialog":
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (dialog == null || !dialog.isShowing()) {
                    throw new IllegalStateException("No dialog is shown");
                }
                int which = action[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE
                        : action[1].equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
                dialog.getButton(which).performClick();
                idleFor(500);
                break;
            case "relaunch":
                AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
                if (shown != null && shown.isShowing()) {
                    // the dialog's window closes with the app
                    shown.dismiss();
                }
                controller.get().finish();
                controller.pause().stop().destroy();
                renderThread.finish();
                launch();
                break;
            default:
                throw new IllegalArgumentException("Unknown action: " + String.join(" ", action));
        }
    }

    private void touch(int action, String x, String y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
        ((AndroidGraphics) controller.get().getGraphics()).getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Keeps Android's main looper running while the game runs on the render thread.
     */
    private void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            renderThread.check();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Reads the scenes on the render thread, between two frames (a paused app draws no frames, so
     * then here), and prints them with the dialog shown and the activities started since the last
     * report.
     */
    private void report(String action) throws Exception {
        final StringBuilder out = new StringBuilder("==== after: ").append(action).append('\n');
        final CountDownLatch read = new CountDownLatch(1);
        Runnable describe = () -> {
            try {
                describeScenes(out);
            } catch (Exception e) {
                out.append("  (scenes not readable: ").append(e).append(")\n");
            } finally {
                read.countDown();
            }
        };
        if (paused) {
            describe.run();
        } else {
            Gdx.app.postRunnable(describe);
        }
        while (read.getCount() > 0) {
            idleFor(20);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("dialog: \"").append(shadowOf(dialog).getTitle()).append("\" \"")
                    .append(shadowOf(dialog).getMessage()).append("\" buttons:");
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                if (dialog.getButton(which) != null && dialog.getButton(which).getText().length() > 0) {
                    out.append(" [").append(dialog.getButton(which).getText()).append(']');
                }
            }
            out.append('\n');
        }
        Intent started;
        while ((started = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            out.append("activity started: ").append(started.getAction()).append(' ')
                    .append(started.getDataString() != null ? started.getDataString() : "").append('\n');
        }
        System.out.print(out);
    }

    private void describeScenes(StringBuilder out) throws Exception {
        Object world = controller.get().getApplicationListener();
        List<Scene> scenes = ((SceneManager) field(world, "sceneManager")).getScenes();
        out.append("scenes (top first):");
        for (Scene scene : scenes) {
            out.append(' ').append(scene.getName());
        }
        out.append('\n');
        Stage stage = ((ZeScene) scenes.get(0)).getWidgetContainer().getStage();
        if (stage != null) {
            describe(stage.getRoot(), out, "  ");
        }
    }

    private void describe(Group group, StringBuilder out, String indent) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            String childIndent = indent;
            if (actor.getName() != null) {
                out.append(indent).append(actor.getName()).append(" (").append(actor.getClass().getSimpleName()).append(')');
                if (actor.getScaleX() != 1 || actor.getScaleY() != 1) {
                    out.append(String.format(" scale %.2f x %.2f", actor.getScaleX(), actor.getScaleY()));
                }
                if (actor instanceof Label) {
                    out.append(" \"").append(((Label) actor).getText()).append('"');
                }
                if (actor instanceof TextButton) {
                    out.append(" \"").append(((TextButton) actor).getText()).append('"');
                }
                if (actor instanceof Button) {
                    Button button = (Button) actor;
                    // a button shows its checked state only with a checked look
                    out.append(button.isChecked() && button.getStyle().checked != null ? " checked" : "")
                            .append(button.isDisabled() ? " disabled" : "");
                }
                out.append('\n');
                childIndent = indent + "  ";
            }
            if (actor instanceof Group) {
                describe((Group) actor, out, childIndent);
            }
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Plays the GL thread: a surface of 800x480 is made once, then a frame about 60 times a
     * second.
     */
    private static class RenderThread extends Thread {
        private final AndroidGraphics graphics;
        private volatile boolean running = true;
        private volatile Throwable failure;

        RenderThread(AndroidGraphics graphics) {
            super("GLThread");
            this.graphics = graphics;
            setDaemon(true);
        }

        @Override
        public void run() {
            // Unlike a real GL, the proxy accepts every GL10 or GL11 call and does nothing with
            // it.
            GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class, GL11.class},
                    (proxy, method, args) -> zero(method.getReturnType()));
            try {
                // Passes null where GLSurfaceView passes the EGLConfig it chose.
                graphics.onSurfaceCreated(gl, null);
                graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
                while (running) {
                    // Draws a frame every 16 ms whatever the render mode, unlike GLSurfaceView,
                    // which in RENDERMODE_WHEN_DIRTY draws only after requestRender.
                    graphics.onDrawFrame(gl);
                    Thread.sleep(16);
                }
            } catch (Throwable t) {
                failure = t;
            }
        }

        /**
         * A GL that draws nothing answers zero, false or an empty text.
         */
        private static Object zero(Class<?> type) {
            if (type == boolean.class) {
                return false;
            }
            if (type == String.class) {
                return "";
            }
            if (type == float.class) {
                return 0f;
            }
            return type == int.class ? (Object) 0 : null;
        }

        void check() throws Exception {
            if (failure instanceof Exception) {
                throw (Exception) failure;
            }
            if (failure != null) {
                throw new RuntimeException(failure);
            }
        }

        void finish() throws InterruptedException {
            running = false;
            join(2000);
        }
    }
}
