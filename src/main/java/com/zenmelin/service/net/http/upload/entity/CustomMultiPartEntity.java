/*
 * Multipart request body that reports upload progress. writeTo wraps the output stream in a
 * counter, and after every write the counter passes the running percentage of the content length
 * to onSizeChange. The callback runs on the thread writing the body, once per write call.
 */
package com.zenmelin.service.net.http.upload.entity;

import com.zenmelin.service.net.http.upload.interfaces.IUploadResumeCallable;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

/**
 * 上报发送进度的 multipart 请求体
 */
public class CustomMultiPartEntity<M> extends MultipartEntity {

    private IUploadResumeCallable<M> uploadResumeCallable;

    public CustomMultiPartEntity(HttpMultipartMode mode, String boundary, Charset charset,
                                 IUploadResumeCallable<M> uploadResumeCallable) {
        super(mode, boundary, charset);
        this.uploadResumeCallable = uploadResumeCallable;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // The content length is read once for each writeTo. When any part has an unknown length it
        // is negative, and then no progress is reported.
        super.writeTo(new CountingOutputStream(outstream, getContentLength()));
    }

    private class CountingOutputStream extends FilterOutputStream {

        private final long total;

        /**
         * Starts at zero for each writeTo, so a body sent again reports progress from 0 again.
         */
        private long transferred = 0;

        CountingOutputStream(OutputStream out, long total) {
            super(out);
            this.total = total;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            // Overridden because FilterOutputStream would otherwise pass an array on one byte at a
            // time through write(int).
            out.write(b, off, len);
            // Counted after the write returns. Example: 2048 bytes written of a total of 8192
            // gives 25.0.
            count(len);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            count(1);
        }

        private void count(int len) {
            transferred += len;
            if (uploadResumeCallable != null && total > 0) {
                uploadResumeCallable.onSizeChange(transferred * 100.0 / total);
            }
        }
    }
}
