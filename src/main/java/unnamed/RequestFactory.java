package unnamed;

public interface RequestFactory {
    public RequestMessage create(RequestSpec request);
}
