// Stand-in for a Facebook ad error (ad services are not rebuilt).
package com.facebook.ads;

/**
 * Empty here, while the library's AdError has getErrorCode.
 */
public class AdError {
}
