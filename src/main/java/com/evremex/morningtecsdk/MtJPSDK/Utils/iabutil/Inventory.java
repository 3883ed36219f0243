package com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil;

/**
 * The items the store holds for the user, handed to EvreMexIabUtil.OnQueryFinishedListener.
 * The SDK starts no inventory query, so nothing reads it yet.
 */
public class Inventory {
}
