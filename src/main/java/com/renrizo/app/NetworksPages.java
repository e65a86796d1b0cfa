/*
 * Defines the single networks page descriptor as key, title and group.
 */
package com.renrizo.app;

public class NetworksPages {
    public static final String[] networksPage = new String[] {"networks","Networks","Networks"};
}
