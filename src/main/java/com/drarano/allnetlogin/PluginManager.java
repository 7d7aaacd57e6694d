package com.drarano.allnetlogin;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the channel plug-ins loaded so far, one per plug-in file, and the one selected last.
 */
public class PluginManager {
    private static PluginManager instance;

    private final Context context;
    private final Map<String, LoadedPlugin> plugins = new HashMap<>();
    private LoadedPlugin currentPlugin;

    private PluginManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PluginManager getInstance(Context context) {
        if (instance == null) {
            instance = new PluginManager(context);
        }
        return instance;
    }

    /** Loads the plug-in of this file (copied from the assets) if not loaded yet, and makes it current. */
    public synchronized void selectPlugin(String datName) {
        LoadedPlugin plugin = plugins.get(datName);
        if (plugin == null) {
            File pluginFile = AssetCopier.copyAssetToCache(context, datName);
            plugin = new LoadedPlugin(context, pluginFile);
            plugins.put(datName, plugin);
        }
        currentPlugin = plugin;
    }

    public synchronized LoadedPlugin getCurrentPlugin() {
        return currentPlugin;
    }
}
