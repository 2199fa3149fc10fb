package unnamed;

public interface Triple<L, M, R> {}
