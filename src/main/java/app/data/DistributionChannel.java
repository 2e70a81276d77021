/*
 * Four constants naming the channel through which a build is distributed.
 */
package app.data;

public enum DistributionChannel {
    Google,
    Other,
    BetaTest,
    Benchmark
}
