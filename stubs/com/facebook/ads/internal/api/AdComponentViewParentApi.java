// Stand-in for the ad SDK's internal type, which the served audience-network-sdk 5.1.0 lacks:
// the view's own side, handed to its API on attach. Nothing here calls a member of it.
package com.facebook.ads.internal.api;

public interface AdComponentViewParentApi {
}
