/*
 * Loads one asset in three steps, and the value of kind, set once at construction, chooses what is
 * loaded. Kind 1 reads a list of names and gathers their textures into an AssetGroup. Kind 2 loads
 * KTX data into a GLTexture, 3 finds a locale-specific I18NBundle, 4 opens Music, 5 decodes a
 * Pixmap, 6 loads a Sound, and any other value prepares TextureData for a Texture. The code needs
 * getDependencies, then loadAsset, then getLoadedAsset for the same asset, because loadedAsset
 * carries each step's result to the next. So one instance can serve only one asset at a time.
 */
package app.asset;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.smaato.sdk.core.remoteconfig.publisher.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;

import com.badlogic.gdx.Gdx;
import ads.util2.AssetGroup;
import ads.util2.AssetList;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.files.ContextKey;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.glutils.KTXTextureData;
import com.badlogic.gdx.graphics.GLTexture;
import app.helpers.CastChecks;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.TextureData.Factory;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import app.media2.SdkDispatcher;
import com.badlogic.gdx.graphics.g3d.utils.DefaultShaderProvider;
import com.badlogic.gdx.utils.GdxRuntimeException;
import app.util.ClassCaster;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.badlogic.gdx.utils.Array;
import kotlin.sequences.a_2;

public final class AssetLoader extends AsynchronousAssetLoader {
    /**
     * Shared state between the three steps. It holds an AssetList for kind 1, or an SdkDispatcher
     * for kind 2 and the default, whose first is the texture data and whose second is an optional
     * texture to load into. For kinds 3 to 6 it holds the finished bundle, Music, Pixmap or Sound.
     */
    public Object loadedAsset;
    /**
     * Picks the branch in each switch below; any value outside 0 to 6 takes the default texture
     * path.
     */
    public final int kind;

    public AssetLoader(d_2 resolver, int i) {
        super(resolver);
        this.kind = i;
    }

    /**
     * Only kind 1 declares dependencies, one Texture descriptor per listed name. Kinds 2 to 6 and
     * the default return null, meaning nothing must load first.
     */
    @Override
    public final Array getDependencies(String str, FileHandle file, TextureParameter textureParameters) {
        switch (this.kind) {
            case 0:
                a_2.t(textureParameters);
                CastChecks.checkNotCastable(new ClassCaster().castTo(StringCipher.class, file));
                synchronized ((Array) this.loadedAsset) {
                    Entry objectEntry = new Entry();
                    objectEntry.key = str;
                    objectEntry.value = null;
                    ((Array) this.loadedAsset).add(objectEntry);
                }
                throw null;
            case 1:
                a_2.t(textureParameters);
                Array objectList = new Array();
                // The list is kept in loadedAsset so that getLoadedAsset can later fetch textures
                // under the same names in the same order.
                this.loadedAsset = new AssetList(file, false);
                for (int i = 0; i < ((AssetList) this.loadedAsset).names.length; i++) {
                    // Each name is resolved to a file and given a fresh TextureParameter, so the
                    // caller's parameters do not carry over to the dependent textures.
                    objectList.add(new AssetDescriptor(resolveFile(((AssetList) this.loadedAsset).names[i]), new TextureParameter()));
                }
                return objectList;
            case 2:
                CastChecks.checkNotCastable(textureParameters);
                return null;
            case 3:
                a_2.t(textureParameters);
                return null;
            case 4:
                a_2.t(textureParameters);
                return null;
            case 5:
                a_2.t(textureParameters);
                return null;
            case 6:
                a_2.t(textureParameters);
                return null;
            default:
                return null;
        }
    }

    /**
     * Reads or prepares the asset's data and leaves it in loadedAsset for getLoadedAsset to
     * finish. Kind 1 does nothing here, because its work is split between the other two steps.
     */
    @Override
    public final void loadAsset(String str, FileHandle file, TextureParameter textureParameters) {
        switch (this.kind) {
            case 0:
                a_2.t(textureParameters);
                return;
            case 1:
                a_2.t(textureParameters);
                return;
            case 2: {
                CastChecks.checkNotCastable(textureParameters);
                SdkDispatcher sdkDispatcher = (SdkDispatcher) this.loadedAsset;
                // Clearing second means getLoadedAsset always builds a new GLTexture for this
                // kind, since nothing here sets a target texture.
                sdkDispatcher.second = null;
                // Only names containing .ktx or .zktx create new KTX data. For other names, first
                // keeps its earlier value, and the casts below still expect that value to be
                // KTXTextureData.
                if (str.contains(".ktx") || str.contains(".zktx")) {
                    sdkDispatcher.first = new KTXTextureData(file, false);
                }
                // prepare runs only when the data is not already prepared, so a data object left
                // prepared by an earlier call is not read twice.
                if (((KTXTextureData) sdkDispatcher.first).isPrepared()) {
                    return;
                }
                ((KTXTextureData) sdkDispatcher.first).prepare();
                return;
            }
            case 3: {
                a_2.t(textureParameters);
                // Cleared first, so a failed lookup leaves no bundle from an earlier load behind.
                this.loadedAsset = null;
                Locale locale3 = Locale.getDefault();
                Locale root = I18NBundle.ROOT;
                // Both the base file and the default locale are required; a null in either stops
                // the load before any lookup.
                if (file == null || locale3 == null) {
                    throw new NullPointerException();
                }
                Locale locale2 = locale3;
                I18NBundle fallbackBundle = null;
                I18NBundle localeBundle;
                // walk from the most specific locale to the root, then retry with the default locale
                do {
                    String language = locale2.getLanguage();
                    String country = locale2.getCountry();
                    String variant = locale2.getVariant();
                    // Candidates run from most to least specific. For example, de_CH_POSIX gives
                    // de_CH_POSIX, de_CH, de, then root, while a language-only locale gives itself
                    // and root. At most four entries are possible, which matches the capacity.
                    ArrayList arrayList = new ArrayList(4);
                    if (variant.length() > 0) {
                        arrayList.add(locale2);
                    }
                    if (country.length() > 0) {
                        arrayList.add(arrayList.isEmpty() ? locale2 : new Locale(language, country));
                    }
                    if (language.length() > 0) {
                        arrayList.add(arrayList.isEmpty() ? locale2 : new Locale(language));
                    }
                    arrayList.add(root);
                    localeBundle = I18NBundle.findBundle(file, arrayList, 0, fallbackBundle);
                    if (localeBundle != null) {
                        Locale locale4 = localeBundle.locale;
                        boolean equals = locale4.equals(root);
                        // The search stops on a non-root bundle. It also stops on a root bundle
                        // when the requested locale is itself root, or when root was the only
                        // candidate.
                        if (!equals || locale4.equals(locale3) || (arrayList.size() == 1 && locale4.equals(arrayList.get(0)))) {
                            break;
                        }
                        // Otherwise the first root match is kept as a fallback. It is passed to
                        // the next findBundle call and used if no better match appears.
                        if (equals && fallbackBundle == null) {
                            fallbackBundle = localeBundle;
                        }
                    }
                    // locale3 came from Locale.getDefault, so a second pass runs only if the
                    // default has changed since. When the locale just tried equals the default,
                    // the loop ends.
                    Locale defaultLocale = Locale.getDefault();
                    if (locale2.equals(defaultLocale)) {
                        locale2 = null;
                    } else {
                        locale2 = defaultLocale;
                    }
                } while (locale2 != null);
                // If the search ends without a bundle, the root fallback is used. If there is none
                // either, a MissingResourceException reports the base path and the requested
                // locale.
                if (localeBundle == null) {
                    if (fallbackBundle == null) {
                        throw new MissingResourceException("Can't find bundle for base file handle " + file.path() + ", locale " + locale3, file + "_" + locale3, "");
                    }
                    localeBundle = fallbackBundle;
                }
                this.loadedAsset = localeBundle;
                return;
            }
            case 4: {
                a_2.t(textureParameters);
                DefaultShaderProvider shaderProvider = Gdx.audio;
                // A null soundPool means audio is switched off, so the load fails before any
                // MediaPlayer is created.
                if ((SoundPool) shaderProvider.soundPool == null) {
                    throw new GdxRuntimeException("Android audio is not enabled by the application config.", 0);
                }
                MediaPlayer mediaPlayer = new MediaPlayer();
                // Content type 2 and usage 14 are the Android constants for music played by a
                // game.
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(14).build());
                Music musicHandle;
                // Type 2 files, which the error text below treats as internal assets, are opened
                // through an asset file descriptor with an offset and length. Other types are
                // opened by their file-system path.
                if (file.type == 2) {
                    AssetFileDescriptor openAssetFileDescriptor = null;
                    try {
                        openAssetFileDescriptor = file.openAssetFileDescriptor();
                        mediaPlayer.setDataSource(openAssetFileDescriptor.getFileDescriptor(), openAssetFileDescriptor.getStartOffset(), openAssetFileDescriptor.getLength());
                        openAssetFileDescriptor.close();
                        mediaPlayer.prepare();
                        musicHandle = new Music(shaderProvider, mediaPlayer);
                        // Each new Music is added to the shared playerList while holding that
                        // list's lock.
                        synchronized ((ArrayList) shaderProvider.playerList) {
                            ((ArrayList) shaderProvider.playerList).add(musicHandle);
                        }
                    } catch (Exception e) {
                        // On any failure the player is released and the descriptor closed, with a
                        // close error ignored. The original failure is then rethrown inside a
                        // GdxRuntimeException.
                        mediaPlayer.release();
                        if (openAssetFileDescriptor != null) {
                            try {
                                openAssetFileDescriptor.close();
                            } catch (IOException e5) {
                            }
                        }
                        throw new GdxRuntimeException("Error loading audio file: " + file + "\nNote: Internal audio files must be placed in the assets directory.", (Throwable) e);
                    }
                } else {
                    try {
                        mediaPlayer.setDataSource(file.file().getPath());
                        mediaPlayer.prepare();
                        musicHandle = new Music(shaderProvider, mediaPlayer);
                        synchronized ((ArrayList) shaderProvider.playerList) {
                            ((ArrayList) shaderProvider.playerList).add(musicHandle);
                        }
                    } catch (Exception e2) {
                        mediaPlayer.release();
                        throw new GdxRuntimeException("Error loading audio file: " + file, (Throwable) e2);
                    }
                }
                // getLoadedAsset returns this and clears the field.
                this.loadedAsset = musicHandle;
                return;
            }
            case 5:
                a_2.t(textureParameters);
                // Cleared first, so an exception in the Pixmap constructor leaves no earlier
                // Pixmap behind.
                this.loadedAsset = null;
                // Decoding happens here; getLoadedAsset only hands the Pixmap on.
                this.loadedAsset = new Pixmap(file);
                return;
            case 6: {
                a_2.t(textureParameters);
                // Sounds use the same shared pool check as Music, and fail in the same way when
                // audio is off.
                SoundPool soundPool2 = (SoundPool) Gdx.audio.soundPool;
                if (soundPool2 == null) {
                    throw new GdxRuntimeException("Android audio is not enabled by the application config.", 0);
                }
                Sound soundHandle;
                if (file.type == 2) {
                    try {
                        AssetFileDescriptor openAssetFileDescriptor2 = file.openAssetFileDescriptor();
                        // SoundPool.load gets priority 1, and the returned sound ID is wrapped
                        // together with its pool. The descriptor is closed once loading has been
                        // requested.
                        soundHandle = new Sound(soundPool2, soundPool2.load(openAssetFileDescriptor2, 1));
                        openAssetFileDescriptor2.close();
                    } catch (IOException e3) {
                        throw new GdxRuntimeException("Error loading audio file: " + file + "\nNote: Internal audio files must be placed in the assets directory.", (Throwable) e3);
                    }
                } else {
                    try {
                        // Files that are not type 2 are loaded by path, and any exception, not
                        // just an IOException, is wrapped.
                        soundHandle = new Sound(soundPool2, soundPool2.load(file.file().getPath(), 1));
                    } catch (Exception e4) {
                        throw new GdxRuntimeException("Error loading audio file: " + file, (Throwable) e4);
                    }
                }
                this.loadedAsset = soundHandle;
                return;
            }
            default: {
                // Expects loadedAsset to already hold an SdkDispatcher; this step fills its first
                // and second.
                SdkDispatcher sdkDispatcher2 = (SdkDispatcher) this.loadedAsset;
                boolean z = false;
                sdkDispatcher2.second = null;
                int i3 = 0;
                // Without parameters, the format code is 0, mipmaps are off and there is no target
                // texture. With parameters, their texture becomes second, and getLoadedAsset
                // reloads it in place.
                if (textureParameters != null) {
                    i3 = textureParameters.format;
                    z = textureParameters.genMipMaps;
                    sdkDispatcher2.second = textureParameters.texture;
                }
                TextureData textureData = Factory.create(file, i3, z);
                sdkDispatcher2.first = textureData;
                // prepare runs only when the created data is not already prepared.
                if (textureData.isPrepared()) {
                    return;
                }
                ((TextureData) sdkDispatcher2.first).prepare();
                return;
            }
        }
    }

    /**
     * Turns what loadAsset left in loadedAsset into the returned asset; the texture kinds build or
     * fill their GL objects here.
     */
    @Override
    public final Object getLoadedAsset(FileHandleResolver assetResolver, String str, FileHandle file, TextureParameter textureParameters) {
        switch (this.kind) {
            case 0:
                a_2.t(textureParameters);
                synchronized ((Array) this.loadedAsset) {
                    for (int i = 0; i < ((Array) this.loadedAsset).size; i++) {
                        Entry objectEntry = (Entry) ((Array) this.loadedAsset).get(i);
                        if (((String) objectEntry.key).equals(str)) {
                            CastChecks.checkNotCastable(objectEntry.value);
                            ((Array) this.loadedAsset).removeIndex(i);
                            break;
                        }
                    }
                }
                throw null;
            case 1: {
                a_2.t(textureParameters);
                // Each name from the list is fetched from assetResolver as a Texture that must
                // already be loaded, then wrapped in a TextureRegion. The regions keep the list's
                // order, and the group keeps the list together with its regions.
                AssetList assetList = (AssetList) this.loadedAsset;
                String[] strArr = assetList.names;
                int length = strArr.length;
                Array objectList = new Array(true, length);
                for (int i2 = 0; i2 < length; i2++) {
                    objectList.add(new TextureRegion((Texture) assetResolver.get(strArr[i2], Texture.class)));
                }
                return new AssetGroup(assetList, objectList);
            }
            case 2: {
                CastChecks.checkNotCastable(textureParameters);
                SdkDispatcher sdkDispatcher = (SdkDispatcher) this.loadedAsset;
                GLTexture glTexture;
                // A missing dispatcher gives a null result instead of an exception.
                if (sdkDispatcher == null) {
                    glTexture = null;
                } else {
                    // When a target texture is set, the KTX data is loaded into it. This branch is
                    // only reached if second was set elsewhere, because loadAsset clears it for
                    // this kind.
                    glTexture = (GLTexture) sdkDispatcher.second;
                    if (glTexture != null) {
                        glTexture.load((KTXTextureData) sdkDispatcher.first);
                    } else {
                        KTXTextureData ktxTextureData = (KTXTextureData) sdkDispatcher.first;
                        int nextId = Gdx.renderState.nextId();
                        // Otherwise a new cube-map texture (34067 is the GL_TEXTURE_CUBE_MAP
                        // target) is created with the next id from Gdx.renderState, then given the
                        // data and loaded.
                        GLTexture glTexture2 = new GLTexture(34067, nextId);
                        glTexture2.data = ktxTextureData;
                        glTexture2.load(ktxTextureData);
                        ContextKey contextKey = Gdx.contextKey;
                        HashMap hashMap = GLTexture.managedTextures;
                        // The new texture is added to managedTextures under the current context
                        // key. The put is needed for the first texture of a context, whose list is
                        // created just above.
                        Array objectList2 = (Array) hashMap.get(contextKey);
                        if (objectList2 == null) {
                            objectList2 = new Array();
                        }
                        objectList2.add(glTexture2);
                        hashMap.put(contextKey, objectList2);
                        glTexture = glTexture2;
                    }
                }
                return glTexture;
            }
            case 3: {
                a_2.t(textureParameters);
                // The bundle is returned once and the field cleared, so the loader keeps no
                // reference to it; kinds 4 to 6 below do the same.
                I18NBundle localeBundle = (I18NBundle) this.loadedAsset;
                this.loadedAsset = null;
                return localeBundle;
            }
            case 4: {
                a_2.t(textureParameters);
                Music musicHandle = (Music) this.loadedAsset;
                this.loadedAsset = null;
                return musicHandle;
            }
            case 5: {
                a_2.t(textureParameters);
                Pixmap pixelBuffer = (Pixmap) this.loadedAsset;
                this.loadedAsset = null;
                return pixelBuffer;
            }
            case 6: {
                a_2.t(textureParameters);
                Sound soundHandle = (Sound) this.loadedAsset;
                this.loadedAsset = null;
                return soundHandle;
            }
            default: {
                SdkDispatcher sdkDispatcher2 = (SdkDispatcher) this.loadedAsset;
                GLTexture texture;
                if (sdkDispatcher2 == null) {
                    texture = null;
                } else {
                    // second holds the caller's texture from the parameters, which is reloaded
                    // with the new data. Without one, a new Texture wraps the prepared data.
                    Texture texture2 = (Texture) sdkDispatcher2.second;
                    if (texture2 != null) {
                        texture2.load((TextureData) sdkDispatcher2.first);
                    } else {
                        texture2 = new Texture((TextureData) sdkDispatcher2.first);
                    }
                    texture = texture2;
                    // Filter and wrap are applied only when parameters were given; otherwise the
                    // texture keeps the values it was built with.
                    if (textureParameters != null) {
                        texture.setFilter(textureParameters.minFilter, textureParameters.magFilter);
                        texture.setWrap(textureParameters.wrapU, textureParameters.wrapV);
                    }
                }
                return texture;
            }
        }
    }
}
