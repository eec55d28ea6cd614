// Stand-in for the ad engine's server: its answer, 10000 (engine's ad) unless a test sets 1 (network's).
package com.zenlara.sdk.engine;

public class EngineServer {
    public static int source = 10000;
}
