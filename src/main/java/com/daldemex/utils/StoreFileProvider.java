package com.daldemex.utils;

import androidx.core.content.FileProvider;

/**
 * The store's FileProvider, authority "com.brilerio.fileProvider" (the camera file of the avatar).
 * Its own class, so that it is declared beside the app's provider of "com.brilerio.fileprovider".
 */
public class StoreFileProvider extends FileProvider {
}
