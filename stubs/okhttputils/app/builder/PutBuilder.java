// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the PUT builder.
package app.builder;

public class PutBuilder extends BodyBuilder<PutBuilder> {
    public PutBuilder() {
        super("PUT");
    }
}
