package support.adview.internal.api.bridge;

import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.AdComponentViewParentApi;

/**
 * The view's own side of an AdComponentView, handed to its AdComponentViewApi when one is
 * attached.
 */
public class AdComponentViewParentBridge implements AdComponentViewParentApi {

    /**
     * Set once in the constructor; the tests read it to check which view the bridge belongs to.
     */
    public final AdComponentView view;

    public AdComponentViewParentBridge(AdComponentView view) {
        this.view = view;
    }
}
