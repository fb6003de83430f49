/*
 * Submits a feedback text with its attached picture files and a contact email.
 */
package com.cs.bd.luckydog.core.activity.feedback;

import java.io.File;
import java.util.List;

/**
 * 意见反馈的数据
 */
public interface IFeedbackDataFun {

    void submitFeedback(String content, List<File> picturePaths, String email);
}
