/*
 * Runs one of several small jobs chosen by kind, with owner, argument and extra cast differently
 * in each case. Kind 0 forwards a service connection to its owner, and kind 1 stores one project's
 * config in an encrypted preference entry. The remaining kinds start a load or a collect on the
 * argument, passing a callback built around this task, and any kind other than 0 to 4 reaches the
 * default collect branch.
 */
package app.task;

import android.content.ComponentName;
import android.os.IBinder;
import android.text.TextUtils;

import collecting.Collector;
import config.ConfigEntityManager;
import crypto.ConfigCipher;
import callback.ClearActionCallback;
import loading.Loader;
import app.media2.AdCallback;
import project.ProjectConfig;
import app.util3.SdkHelpers;

import ads.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceTask implements Runnable {
    /**
     * Picks the case in run(); the other three fields mean different things in each case.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    public ServiceTask(Object owner, int kind, Object argument, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects the component name as argument and the binder as extra.
                ComponentName className = (ComponentName) this.argument;
                IBinder binder = (IBinder) this.extra;
                ((LazyClasses) this.owner).handleServiceConnected(className, binder);
                return;
            case 1:
                try {
                    SdkHelpers.init();
                    // The configs of all projects live in one encrypted JSON string under
                    // loc_config; an absent entry yields the empty default.
                    String string = SdkHelpers.prefs.getString("loc_config", "");
                    boolean isEmpty = TextUtils.isEmpty(string);

                    String cp = (String) this.extra;
                    JSONObject jsonObject = null;

                    if (!isEmpty) {
                        // The stored text is decrypted with the shared key; an empty result or
                        // unparsable JSON leaves jsonObject null.
                        String realContent = ConfigCipher.decrypt(string, ConfigCipher.key);
                        if (!TextUtils.isEmpty(realContent)) {
                            try {
                                jsonObject = new JSONObject(realContent);
                            } catch (JSONException jsonException) {
                                LogUtil.debug("ConfigEntityManager", new StringBuilder().append("putProjectIdConfigBySP unreadable stored config:").append(jsonException.getMessage()).toString());
                            }
                        }
                    }

                    // If nothing readable was stored, a new object takes its place, so entries for
                    // other projects held in unreadable data are lost on save.
                    if (jsonObject == null) jsonObject = new JSONObject();
                    // The project's config is written under the key passed as extra, replacing any
                    // earlier entry, and then the whole map is re-encrypted and saved.
                    jsonObject.put(cp, ((ConfigEntityManager) this.owner).toJson((ProjectConfig) this.argument));
                    SdkHelpers.putString("loc_config", ConfigCipher.encrypt(jsonObject.toString(), ConfigCipher.key));
                } catch (Throwable throwable2) {
                    // Any failure, including in decryption or saving, is only logged and does not
                    // reach the caller.
                    LogUtil.debug("ConfigEntityManager", new StringBuilder().append("putProjectIdConfigBySP Throwable:").append(throwable2.getMessage()).toString());
                }
                return;
            case 2:
                // Cases 2 to 4 and default differ only in whether the argument is a Loader or a
                // Collector and in which callback class wraps this task.
                com.smaato.sdk.core.remoteconfig.publisher.d_2 listener = new com.smaato.sdk.core.remoteconfig.publisher.d_2(this, 10);
                ((Loader) this.argument).load(listener);
                return;
            case 3:
                ClearActionCallback loadCallback = new ClearActionCallback(this, 10);
                ((Loader) this.argument).load(loadCallback);
                return;
            case 4:
                ClearActionCallback collectCallback = new ClearActionCallback(this, 12);
                ((Collector) this.argument).collect(collectCallback);
                return;
            default:
                AdCallback realCallback = new AdCallback(this, 10);
                ((Collector) this.argument).collect(realCallback);
                return;
        }
    }
}
