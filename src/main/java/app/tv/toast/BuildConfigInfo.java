/*
 * Fixed build description: every instance reports a Release build, the Other distribution channel
 * and the same hard-coded version code.
 */
package app.tv.toast;

import app.data.BuildType;
import app.data.DistributionChannel;
import app.data.QualityProfile;

public final class BuildConfigInfo implements QualityProfile {

    public final BuildType buildType;
    public final DistributionChannel installSource;
    public final long versionCode;

    public BuildConfigInfo() {
        this.buildType = BuildType.Release;
        this.installSource = DistributionChannel.Other;
        this.versionCode = 40030017L;
    }
}
