/*
 * Turns a failed HttpURLConnection response into a readable message. readErrorBody returns null
 * for a 2xx status; otherwise it returns the URL and status code on one line, followed by the
 * error stream's text. An IOException while reading is logged and its message is returned instead,
 * and close disconnects the connection.
 */
package http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readErrorBody() {
        BufferedReader reader;
        boolean statusOk;
        try {
            // Integer division keeps the status class: 204 / 100 is 2 and counts as success, while
            // 304 / 100 is 3 and does not.
            statusOk = this.connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            // A status that cannot be read counts as a failure; if the second getResponseCode call
            // below throws too, the outer catch returns the exception's message.
            statusOk = false;
        }
        if (statusOk) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            HttpURLConnection conn = this.connection;
            sb.append("Unable to fetch ").append(conn.getURL()).append(". Failed with ").append(conn.getResponseCode()).append("\n");
            // A response with no body has no error stream: only the line above is returned.
            if (this.connection.getErrorStream() == null) {
                return sb.toString();
            }
            reader = new BufferedReader(new InputStreamReader(this.connection.getErrorStream()));
            StringBuilder body = new StringBuilder();
            while (true) {
                try {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    body.append(line);
                    // readLine strips line terminators, so each line gets a newline added back.
                    body.append('\n');
                } catch (Throwable th) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                    // The reader is closed before rethrowing, and an IOException then lands in the
                    // outer catch.
                    throw th;
                }
            }
            try {
                reader.close();
            } catch (Exception ignored) {
            }
            return sb.append(body.toString()).toString();
        } catch (IOException e) {
            Logger.warn("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
