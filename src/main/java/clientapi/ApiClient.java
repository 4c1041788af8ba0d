/*
 * Client contract: connect with an account accessor and a set, disconnect with a reason, and
 * report scopes, connection state and version.
 */
package clientapi;

import client.AccountAccessor;

import java.util.Set;

public interface ApiClient {
    void connect(AccountAccessor accountAccessor, Set set);

    void disconnect();

    void notifyDisconnectReason(String reason);

    Set getScopes();

    boolean isConnected();

    int getVersion();
}
