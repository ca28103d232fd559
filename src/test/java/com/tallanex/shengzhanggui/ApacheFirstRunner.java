/*
 * A Robolectric runner whose only change is its class-loader setup: the org.apache.http package is
 * not acquired by the sandbox loader, so the copies on the test class path are used.
 */
package com.tallanex.shengzhanggui;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Loads org.apache.http.* from the test class path (httpclient 4.5.14) instead of android-all's 22 stale copies. */
public class ApacheFirstRunner extends RobolectricTestRunner {
    public ApacheFirstRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration for the method and adds just this one exclusion.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http")
                .build();
    }
}
