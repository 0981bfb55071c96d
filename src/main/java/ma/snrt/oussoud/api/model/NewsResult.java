/*
 * Pairs a status flag with a single News item read from the key data.
 */
package ma.snrt.oussoud.api.model;

import ma.snrt.oussoud.model.News;

public class NewsResult {
    private boolean status;

    private News data;

    public boolean isStatus() {
        return status;
    }

    public News getData() {
        return data;
    }
}
