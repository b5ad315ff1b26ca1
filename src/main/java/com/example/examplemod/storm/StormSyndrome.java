package com.example.examplemod.storm;

/**
 * These are the three syndromes that StormSavedData stores by name and draws from at random each
 * cycle.
 */
public enum StormSyndrome {
    GOLD_ONLY,
    WEAKNESS,
    AGGRO
}
