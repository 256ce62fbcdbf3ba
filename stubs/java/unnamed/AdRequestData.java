package unnamed;

import android.os.Bundle;
import java.util.Set;

/** Compile-only stand-in for the ads SDK's AdRequest data; only library cases use it. */
public class AdRequestData {
    public String contentUrl;
    public Bundle networkExtras;
    public Set keywords;
    public Set testDevices;
    public String publisherProvidedId;
    public boolean designedForFamilies;
    public int tagForChildDirectedTreatment;
    public Set neighboringContentUrls;
    public Bundle customTargeting;
    public Set categoryExclusions;
    public String requestAgent;
    public int requestSource;
}
