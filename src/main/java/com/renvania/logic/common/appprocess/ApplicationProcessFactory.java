/*
 * Gives every caller the same ApplicationProcessImpl, which is created once when the class loads.
 */
package com.renvania.logic.common.appprocess;

/**
 * Activity 栈工厂
 */
public class ApplicationProcessFactory {

    private static final IApplicationProcess applicationProcess = new ApplicationProcessImpl();

    public static IApplicationProcess getIApplicationProcess() {
        return applicationProcess;
    }
}
