package parcel;

/** The web view's certificate and custom-view host; the handler only checks it is there. */
public interface CertificateHandler {
}
