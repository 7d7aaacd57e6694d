/*
 * Presents a context whose assets, resources, theme and class loader come from a LoadedPlugin;
 * every other call goes to the wrapped base context.
 */
package com.drarano.allnetlogin;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class PluginContextWrapper extends ContextWrapper {

    public Context baseContext;
    public AssetManager assets;
    public Resources resources;
    public Resources.Theme theme;
    public ClassLoader classLoader;
    public PluginContextWrapper(LoadedPlugin mLoadedPlugin, Context baseContext) {
        super(baseContext);
        this.baseContext = baseContext;
        this.resources = mLoadedPlugin.getResources();
        this.assets = mLoadedPlugin.getAssetManager();
        this.classLoader = mLoadedPlugin.getClassLoader();
    }

    @Override
    public AssetManager getAssets() {
        // A null plugin asset manager, or null plugin resources below, falls back to the base
        // context's own.
        return assets == null ? super.getAssets() : assets;
    }

    @Override
    public ClassLoader getClassLoader() {
        // Returns the plugin loader with no fallback to the base context's loader.
        return classLoader;
    }

    @Override
    public Resources getResources() {
        return resources == null ? baseContext.getResources() : resources;
    }

    @Override
    public Resources.Theme getTheme() {
        if (resources == null) {
            return baseContext.getTheme();
        }
        // The theme is built once from the plugin resources and cached, so later calls return the
        // same object.
        if (theme == null) {
            theme = resources.newTheme();
        }
        return theme;
    }
}
