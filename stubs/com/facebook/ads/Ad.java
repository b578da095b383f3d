// Stand-in for a Facebook ad (ad services are not rebuilt).
package com.facebook.ads;

/**
 * Declares no methods here, while the library's Ad interface declares destroy.
 */
public interface Ad {
}
