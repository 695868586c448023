/*
 * Hands out the IRecognitionManager, obtained for RecognitionManagerImpl through SingletonFactory
 * rather than constructed directly here.
 */
package com.renvania.logic.recognition;

import com.zenmelin.service.base.SingletonFactory;
import com.renvania.logic.recognition.interfaces.IRecognitionManager;
import com.renvania.logic.recognition.manager.RecognitionManagerImpl;

public class RecognitionFactory {

    public static IRecognitionManager getInstance() {
        return SingletonFactory.getInstance(RecognitionManagerImpl.class);
    }
}
