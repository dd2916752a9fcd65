/*
 * Checks how ZeResolutionFileResolver builds a path for a resolution suffix. The suffix becomes a
 * folder placed just before the file name, and a null suffix leaves the path unchanged.
 */
package com.prilevel.framework.assets.resolver;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

public class ZeResolutionFileResolverTest {

    private static FileHandle internal(String path) {
        // Makes an internal handle from a bare path without going through Gdx.files.
        return new FileHandle(new File(path), Files.FileType.Internal) {
        };
    }

    @Test
    public void aSuffixIsTheFolderBesideTheFile() {
        // The resolution list is empty because resolvePath is given the suffix directly.
        ZeResolutionFileResolver resolver = new ZeResolutionFileResolver(new InternalFileHandleResolver(), new ArrayList<Resolution>());
        assertEquals("data/hd/bg.png", resolver.resolvePath(internal("data/bg.png"), "hd"));
        assertEquals("hd/bg.png", resolver.resolvePath(internal("bg.png"), "hd"));
        assertEquals("bg.png", resolver.resolvePath(internal("bg.png"), null));
    }
}
