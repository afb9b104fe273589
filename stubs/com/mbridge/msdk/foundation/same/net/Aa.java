// Stand-in for the Mintegral ad SDK (not served): an SDK-internal class, constructed only.
package com.mbridge.msdk.foundation.same.net;

public class Aa {
}
