// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the DELETE builder.
package app.builder;

public class DeleteBuilder extends BodyBuilder<DeleteBuilder> {
    public DeleteBuilder() {
        super("DELETE");
    }
}
