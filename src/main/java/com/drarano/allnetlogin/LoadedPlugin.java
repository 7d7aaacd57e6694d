package com.drarano.allnetlogin;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.drarano.allnetlogin.sdk.util.LogUtil;

import java.io.File;
import java.lang.reflect.Method;

import dalvik.system.DexClassLoader;

/**
 * A channel plug-in: its class loader and resources, loaded from its file. Without a file, the
 * plug-in's classes are looked up in the app itself and the app's resources serve it.
 */
public class LoadedPlugin {
    private final Context hostContext;
    private final ClassLoader classLoader;
    private AssetManager assetManager;
    private Resources resources;
    private Context context;

    public LoadedPlugin(Context hostContext, File pluginFile) {
        this.hostContext = hostContext;
        ClassLoader hostLoader = LoadedPlugin.class.getClassLoader();
        if (pluginFile == null) {
            classLoader = hostLoader;
            return;
        }
        File optimizedDir = hostContext.getDir("plugin_dex", Context.MODE_PRIVATE);
        classLoader = new DexClassLoader(pluginFile.getAbsolutePath(), optimizedDir.getAbsolutePath(), null, hostLoader);
        try {
            AssetManager assets = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            addAssetPath.invoke(assets, pluginFile.getAbsolutePath());
            Resources hostResources = hostContext.getResources();
            assetManager = assets;
            resources = new Resources(assets, hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        } catch (Exception e) {
            LogUtil.e("LoadedPlugin", "load plugin resources failed: " + e.getMessage());
        }
    }

    public Resources getResources() {
        return resources;
    }

    public AssetManager getAssetManager() {
        return assetManager;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /** The context the plug-in's code runs with: its resources and class loader over the app's context. */
    public synchronized Context getContext() {
        if (context == null) {
            context = new PluginContextWrapper(this, hostContext);
        }
        return context;
    }

    /** The plug-in's instance of the class, from its static getInstance(). */
    public Object createPlugin(String className) throws Exception {
        Class<?> clazz = classLoader.loadClass(className);
        return clazz.getMethod("getInstance").invoke(null);
    }
}
