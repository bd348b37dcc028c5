/*
 * Bridges AndServer bodies and the app's Gson-based JSON mapping. Outgoing results are serialized
 * into a JSON body. Incoming streams are read as text and parsed into the requested type, which is
 * how the handlers obtain TableDepositOrderReqData.
 */
package com.talvatia.pay.offline.converter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.body.JsonBody;
import com.yanzhenjie.andserver.http.ResponseBody;
import com.yanzhenjie.andserver.util.IOUtils;
import com.yanzhenjie.andserver.util.MediaType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

public class AppMessageConverter implements MessageConverter {
  @NonNull
  @Override
  public ResponseBody convert(@NonNull Object output, @NonNull MediaType contentType) {
    // Bodies already built pass through unchanged so they are not JSON-encoded twice. contentType
    // plays no part in output.
    if (output instanceof ResponseBody) {
      return (ResponseBody) output;
    }
    String json = ObjectJsonMapper.toJson(output);
    return new JsonBody(json);
  }

  @Nullable
  @Override
  public <T> T convert(@NonNull InputStream content, @Nullable MediaType contentType, @NonNull Type type) throws IOException {
    Charset charset = null;
    if (contentType != null) {
      charset = contentType.getCharset();
    }
    String jsonString = charset == null ? IOUtils.toString(content) : IOUtils.toString(content, charset);
    // Gson returns null for an empty body, which the handlers turn into BodyMissingException.
    return ObjectJsonMapper.getGson().fromJson(jsonString, type);
  }
}
