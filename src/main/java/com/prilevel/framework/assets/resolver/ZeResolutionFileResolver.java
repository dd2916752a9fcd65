package com.prilevel.framework.assets.resolver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import java.util.List;

/**
 * FileHandleResolver implementation that resolve the best fitting resource in the correct subdirectory.
 *
 */
public class ZeResolutionFileResolver implements FileHandleResolver {
    /**
     * Base {@link FileHandleResolver} that resolves all path.
     */
    private FileHandleResolver baseResolver;
    /**
     * The descriptor for all resolutions
     */
    private final List<Resolution> descriptors;

    /**
     * Creates a resolver for the given base resolver and list of resolutions.
     *
     * @param baseResolver base {@link FileHandleResolver} that resolves all path.
     * @param descriptors  the descriptor for all resolutions
     */
    public ZeResolutionFileResolver(FileHandleResolver baseResolver, List<Resolution> descriptors) {
        this.baseResolver = baseResolver;
        this.descriptors = descriptors;
    }

    /**
     * The choice is recomputed from the current screen size on every call.
     */
    public float getScaleFactor() {
        int index = choose(descriptors);

        return descriptors.get(index).getScaleFactor();
    }

    public String getSuffix() {
        // A null suffix becomes "default" here, while resolvePath treats null as the unsuffixed
        // original path.
        String suffix = descriptors.get(choose(descriptors)).getSuffix();

        if (suffix == null) {
            suffix = "default";
        }

        return suffix;
    }

    /**
     * Resolves the given path by selecting the best resolution.
     */
    @Override
    public FileHandle resolve(String fileName) {
        // Candidates run from the chosen index to the end of the list, so entries after it act as
        // fallbacks; if none exists, the plain file name is resolved.
        int bestIndex = choose(descriptors);
        FileHandle originalHandle = Gdx.files.internal(fileName);
        FileHandle handle;
        for (int i = bestIndex; i < descriptors.size(); i++) {
            handle = baseResolver.resolve(resolvePath(originalHandle, descriptors.get(i).getSuffix()));
            if (handle.exists()) {
                return handle;
            }
        }
        return baseResolver.resolve(fileName);
    }

    /**
     * Returns the path of the given original path and suffix.
     *
     * @param originalHandle specified file handle
     * @param suffix         specified suffix, could be null
     * @return resolved path
     */
    protected String resolvePath(FileHandle originalHandle, String suffix) {
        // Example: "images/bg.png" with suffix "hd" becomes "images/hd/bg.png".
        return suffix != null ? originalHandle.parent().child(suffix).child(originalHandle.name()).path() : originalHandle.path();
    }

    /**
     * Choose the correct {@link Resolution} from the list of descriptors.
     *
     * @param descriptors all descriptors to choose from
     * @return the index of the correct {@link Resolution}
     */
    public int choose(final List<Resolution> descriptors) {
        // An empty list is not rejected; it yields -1, and callers then fail on get(-1).
        if (descriptors == null) {
            throw new IllegalArgumentException("descriptors cannot be null.");
        }

        int w;
        int h;
        // Normalises to portrait so that w is always the shorter side.
        if (Gdx.graphics.getWidth() < Gdx.graphics.getHeight()) {
            w = Gdx.graphics.getWidth();
            h = Gdx.graphics.getHeight();
        } else {
            w = Gdx.graphics.getHeight();
            h = Gdx.graphics.getWidth();
        }

        // The last entry is returned when no other entry both fits the screen and is at least as
        // large. Example: screen 800x1280 with [1080x1920, 720x1280, 480x800] gives index 1.
        int bestIndex = descriptors.size() - 1;
        for (int i = 0, n = descriptors.size(); i < n; i++) {
            Resolution best = descriptors.get(bestIndex);
            Resolution other = descriptors.get(i);
            if (w >= other.getPortraitWidth() && other.getPortraitWidth() >= best.getPortraitWidth() && h >= other.getPortraitHeight() && other.getPortraitHeight() >= best.getPortraitHeight())
                bestIndex = i;
        }
        return bestIndex;
    }
}
