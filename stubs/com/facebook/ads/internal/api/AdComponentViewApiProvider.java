// Stand-in for the ad SDK's internal type, which the served audience-network-sdk 5.1.0 lacks:
// what hands an AdComponentView its API. Called members only.
package com.facebook.ads.internal.api;

public interface AdComponentViewApiProvider {

    AdComponentViewApi getAdComponentViewApi();
}
