// Stand-in for the Branch deep-link SDK: only the link-created callback is used.
package io.branch.referral;

public class Branch {

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
