/*
 * Checks LoggerFactory. A requested name gets the configured logger named by that name or by a
 * package above it, and otherwise gets root. Messages below a logger's level are dropped, and
 * extra arguments are appended to the message. init rejects a set of loggers that has no root.
 */
package com.prilevel.framework.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LoggerFactoryTest {
    private final List<String> lines = new ArrayList<String>();
    /**
     * Records each appended line as the logger's name and the message, so the tests can see which
     * logger wrote it.
     */
    private final Appender recorder = (logger, message) -> lines.add(logger.getName() + ": " + message);

    @Test
    public void namesWalkUpThePackagePathToRoot() {
        Logger root = new DefaultLogger("root", LogLevel.DEBUG, recorder);
        Logger game = new DefaultLogger("com.prilevel.core", LogLevel.DEBUG, recorder);
        LoggerFactory.init(root, game);

        assertSame(game, LoggerFactory.getLogger("com.prilevel.core.scene.main.MainScene"));
        assertSame(game, LoggerFactory.getLogger("com.prilevel.core"));
        // Falls back to root because no configured name other than root is a prefix of this one.
        assertSame(root, LoggerFactory.getLogger("com.prilevel.framework.scene.ZeSceneManager"));
        assertSame(root, LoggerFactory.getLogger("Unpackaged"));
    }

    @Test
    public void levelsFilterAndParamsAreJoined() {
        LoggerFactory.init(new DefaultLogger("root", LogLevel.WARN, recorder));
        // The class's own package is covered by no logger but root, so the lines show root.
        Logger logger = LoggerFactory.getLogger(LoggerFactoryTest.class);

        logger.debug("dropped");
        logger.info("dropped");
        // The parts are joined with no separator added, giving "resized width: 800, 480".
        logger.warrn("resized width: ", 800, ", ", 480);
        logger.error("failed");

        assertEquals(List.of("root: resized width: 800, 480", "root: failed"), lines);
    }

    @Test(expected = RuntimeException.class)
    public void aMissingRootIsRefused() {
        // Only a logger named com.prilevel is given, with no root, so init throws.
        LoggerFactory.init(new DefaultLogger("com.prilevel", LogLevel.DEBUG, recorder));
    }
}
