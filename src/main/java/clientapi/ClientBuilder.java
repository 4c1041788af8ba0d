/*
 * Abstract factory whose one method turns a context, looper, settings, options and both connection
 * listeners into a BaseClient.
 */
package clientapi;

import android.content.Context;
import android.os.Looper;

import client.BaseClient;
import client.ClientSettings;

public abstract class ClientBuilder {
    public abstract BaseClient buildClient(Context context, Looper looper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener);
}
