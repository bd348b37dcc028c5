package com.talvatia.pay.http;

import lombok.Data;

/**
 * A file sent in a multipart request: key is the form field name, filePath the local file.
 */
@Data
public class HttpFile {
    private String key;
    private String filePath;
}
