/*
 * Three constants naming the kind of build: release, debug, benchmark.
 */
package app.data;

public enum BuildType {
    Release,
    Debug,
    Benchmark
}
