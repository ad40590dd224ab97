// Stand-in for the Audience Network SDK (not served): an ad, as its listeners see it.
package com.facebook.ads;

public interface Ad {
}
