// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the POST builder.
package app.builder;

public class PostBuilder extends BodyBuilder<PostBuilder> {
    public PostBuilder() {
        super("POST");
    }
}
