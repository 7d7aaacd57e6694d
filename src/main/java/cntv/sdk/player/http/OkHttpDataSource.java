/*
 * Streams media bytes over HTTP for ExoPlayer. open builds one OkHttp request from the DataSpec
 * plus layered headers, executes it and works out how many bytes to skip and to read. read then
 * drains the response body through skipInternal and readInternal, and close releases the body. The
 * response, its byte stream and the four byte counters are state set by open, advanced by read and
 * cleared by close, so the class expects open, then any number of reads, then close.
 * BaseDataSource hears of the transfer in the same order: initializing, started, transferred per
 * chunk, ended.
 */
package cntv.sdk.player.http;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An HttpDataSource for ExoPlayer that loads through an OkHttp Call.Factory, so the stream
 * requests go through the same client (and interceptors) as the SDK's other requests. It is the
 * okhttp extension's data source, which Maven Central does not serve, in the SDK's own package.
 */
public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    /**
     * Source of every Call; open executes one new call per opened DataSpec.
     */
    private final Call.Factory callFactory;
    /**
     * Per-instance headers set through setRequestProperty; in makeRequest they override
     * defaultRequestProperties and are overridden by the DataSpec's own headers.
     */
    private final RequestProperties requestProperties = new RequestProperties();
    @Nullable
    private final String userAgent;
    @Nullable
    private final CacheControl cacheControl;
    @Nullable
    private final RequestProperties defaultRequestProperties;

    @Nullable
    private DataSpec dataSpec;
    @Nullable
    private Response response;
    @Nullable
    private InputStream responseByteStream;
    private boolean opened;
    /**
     * bytesToSkip and bytesToRead are fixed by open, while bytesSkipped and bytesRead grow toward
     * them during read; bytesToRead may be C.LENGTH_UNSET, meaning read until the stream ends.
     */
    private long bytesToSkip;
    private long bytesToRead;
    private long bytesSkipped;
    private long bytesRead;

    public OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent,
                            @Nullable CacheControl cacheControl,
                            @Nullable RequestProperties defaultRequestProperties) {
        // true marks this as a network source for BaseDataSource's transfer listeners.
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.cacheControl = cacheControl;
        this.defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    @Nullable
    public Uri getUri() {
        // response.request() is the last request OkHttp sent, so after a redirect this is the
        // redirected URL.
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public int getResponseCode() {
        // -1 before open and after close, since closeConnectionQuietly clears response.
        return response == null ? -1 : response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.<String, List<String>>emptyMap() : response.headers().toMultimap();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        bytesRead = 0;
        bytesSkipped = 0;
        // Listeners hear of the transfer before the connection is made, so a failing connect is
        // still preceded by an initializing event.
        transferInitializing(dataSpec);

        Request request = makeRequest(dataSpec);
        Response response;
        ResponseBody responseBody;
        try {
            // execute blocks the calling thread until the headers arrive; the body is only pulled
            // later through responseByteStream.
            this.response = callFactory.newCall(request).execute();
            response = this.response;
            responseBody = response.body();
            responseByteStream = responseBody == null ? null : responseBody.byteStream();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }

        int responseCode = response.code();
        // The headers are copied before closing because closeConnectionQuietly clears response,
        // and the body is closed before throwing so the connection is released.
        if (!response.isSuccessful()) {
            Map<String, List<String>> headers = response.headers().toMultimap();
            closeConnectionQuietly();
            throw new InvalidResponseCodeException(responseCode, response.message(), headers, dataSpec);
        }

        // A 200 answer to a range request starts at byte 0, so the bytes before the position are skipped.
        bytesToSkip = responseCode == 200 && dataSpec.position != 0 ? dataSpec.position : 0;

        // Example: position 1000, no length, a 200 answer with Content-Length 5000 gives skip 1000
        // and bytesToRead 4000; the same request answered 206 with Content-Length 4000 gives skip
        // 0 and read 4000.
        if (dataSpec.length != C.LENGTH_UNSET) {
            bytesToRead = dataSpec.length;
        } else {
            long contentLength = responseBody == null ? -1 : responseBody.contentLength();
            bytesToRead = contentLength != -1 ? (contentLength - bytesToSkip) : C.LENGTH_UNSET;
        }

        // Set only after a successful response, so close sends transferEnded once for each
        // transferStarted.
        opened = true;
        transferStarted(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        try {
            // The skip runs on the first read, not in open, so open returns as soon as the headers
            // are in.
            skipInternal();
            return readInternal(buffer, offset, readLength);
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
            closeConnectionQuietly();
        }
    }

    private Request makeRequest(DataSpec dataSpec) throws HttpDataSourceException {
        long position = dataSpec.position;
        long length = dataSpec.length;

        HttpUrl url = HttpUrl.parse(dataSpec.uri.toString());
        if (url == null) {
            throw new HttpDataSourceException("Malformed URL", dataSpec, HttpDataSourceException.TYPE_OPEN);
        }

        Request.Builder builder = new Request.Builder().url(url);
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        Map<String, String> headers = new HashMap<>();
        if (defaultRequestProperties != null) {
            headers.putAll(defaultRequestProperties.getSnapshot());
        }
        headers.putAll(requestProperties.getSnapshot());
        // Later putAll calls win: a header named in the defaults, the instance properties and the
        // DataSpec takes the DataSpec's value.
        headers.putAll(dataSpec.httpRequestHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        // Position 100 with length 50 gives bytes=100-149; position 100 with no length gives
        // bytes=100-; position 0 with no length sends no Range header.
        if (position != 0 || length != C.LENGTH_UNSET) {
            String rangeRequest = "bytes=" + position + "-";
            if (length != C.LENGTH_UNSET) {
                rangeRequest += (position + length - 1);
            }
            builder.addHeader("Range", rangeRequest);
        }
        if (userAgent != null) {
            builder.addHeader("User-Agent", userAgent);
        }
        // Asking for identity stops OkHttp from adding its own gzip handling, so the body bytes
        // and length stay those of the requested range.
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) {
            builder.addHeader("Accept-Encoding", "identity");
        }
        return builder.build();
    }

    private void skipInternal() throws IOException {
        if (bytesSkipped == bytesToSkip || responseByteStream == null) {
            return;
        }
        // Reads at most 4096 bytes per pass, e.g. skipping 10000 takes passes of 4096, 4096 and
        // 1808 when each read is filled; a stream ending early throws EOFException, which read
        // wraps as a read error.
        byte[] skipBuffer = new byte[4096];
        while (bytesSkipped != bytesToSkip) {
            int readLength = (int) Math.min(bytesToSkip - bytesSkipped, skipBuffer.length);
            int read = responseByteStream.read(skipBuffer, 0, readLength);
            if (read == -1) {
                throw new java.io.EOFException();
            }
            bytesSkipped += read;
            bytesTransferred(read);
        }
    }

    private int readInternal(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }
        if (bytesToRead != C.LENGTH_UNSET) {
            long bytesRemaining = bytesToRead - bytesRead;
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            // Clamps to what remains: bytesToRead 4000, bytesRead 3900 and a request of 1024 read
            // at most 100 bytes.
            readLength = (int) Math.min(readLength, bytesRemaining);
        }
        int read = responseByteStream == null ? -1 : responseByteStream.read(buffer, offset, readLength);
        // With a known length an early end is an error; with an unknown length it is the normal
        // end of input, and a null body stream acts as an immediate end.
        if (read == -1) {
            if (bytesToRead != C.LENGTH_UNSET) {
                throw new java.io.EOFException();
            }
            return C.RESULT_END_OF_INPUT;
        }
        bytesRead += read;
        bytesTransferred(read);
        return read;
    }

    private void closeConnectionQuietly() {
        if (response != null) {
            ResponseBody body = response.body();
            if (body != null) {
                // Closing the body also frees the connection it came over.
                body.close();
            }
            response = null;
        }
        responseByteStream = null;
    }
}
