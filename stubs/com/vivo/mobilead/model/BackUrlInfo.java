// Stand-in for the vivo ad SDK: the link back from an ad; it opens none.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) { }
}
