// Part of the stand-in for the app's backend (stubs/server): the contract of one area's endpoints.
package com.melrirex.esp.player.center.server;

/** One area of endpoints (accounts, tickets, shop ...); StubServer calls register once at start. */
public interface Api {
    void register(Routes routes);
}
