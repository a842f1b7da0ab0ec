/*
 * Holds the result of one transaction. Intercom creates it and fills it from pos7's JSON reply
 * through the setters, and the caller reads it through the getters in the callback. The field
 * initializers are what a caller sees for anything the reply lacks, so a reply with no response
 * key, or no reply at all, reads as response 3, status 1 and error code 10. getPan masks the card
 * number on read, while the stored value is kept whole.
 */
package ger7.com.br.pos7api;

public class ParamOut {

    /**
     * Has no setter, so it always reports this library's fixed version and never anything from the
     * reply.
     */
    private String apiVersion = "1.06";
    private String pos7Version = null;
    private int status = 1;
    private int config = 0;
    private int license = 0;
    private String terminalId = null;
    private String merchantId = null;
    private String resId = null;
    private String resType = null;
    private int resProduct = 0;
    /**
     * 3 is also the code Intercom sets on every failure path, so an untouched object and a failed
     * transaction read the same.
     */
    private int response = 3;
    private String resAuthorization = null;
    private String resAmount = null;
    private int resInstallments = 0;
    private int resInstMode = 0;
    private String resStan = null;
    private String resRrn = null;
    private String resTime = null;
    private String resPrint = null;
    private String resTrack2 = null;
    private String resAid = null;
    private String resCardholder = null;
    private String resPrefName = null;
    private String resDisplay = null;
    private String resLabel = null;
    private int errorCode = 10;

    private int authorizationType = 0;
    private int cardEntryMode = 0;
    /**
     * Null until a reply with a cvm key arrives, so callers must check for null before use.
     */
    private Cvm cvm = null;
    private int acquirer = 0;
    private String pan = null;
    private String expiryDate = null;

    public ParamOut() {

    }

    // account management
    public String getApiVersion() { return this.apiVersion; }
    public String getPos7Version() { return this.pos7Version; }
    public int getStatus() { return this.status; }
    public int getConfig() { return this.config; }
    public int getLicense() { return this.license; }
    public String getTerminalId() { return this.terminalId; }
    public String getMerchantId() { return this.merchantId; }

    // setters (ParamOut) - não é para ser usado em usuário de biblioteca
    public void setPos7Version(String version) { this.pos7Version = version; }
    public void setStatus(int status) { this.status = status; }
    public void setConfig(int config) { this.config = config; }
    public void setLicense(int license) { this.license = license; }
    public void setTerminalId(String termId) { this.terminalId = termId; }
    public void setMerchantId(String mercId) { this.merchantId = mercId; }

    // (OUT) getters transaction response
    public String getResId() { return this.resId; }
    public String getResType() { return this.resType; }
    public int getResProduct() { return this.resProduct; }
    public int getResponse() { return this.response; }
    public String getResAuthorization() { return this.resAuthorization; }
    public String getResAmount() { return this.resAmount; }
    public int getResInstallments() { return this.resInstallments; }
    public int getResInstMode() { return this.resInstMode; }
    public String getResStan() { return this.resStan; }
    public String getResRrn() { return this.resRrn; }
    public String getResTime() { return this.resTime; }
    public String getResPrint() { return this.resPrint; }

    /**
     * Always null, and setResTrack2 also discards its argument, so track2 from the reply is never
     * kept.
     */
    public String getResTrack2() {
        return null;
    }


    public String getResAid() { return this.resAid; }
    public String getResCardholder() { return this.resCardholder; }
    public String getResPrefName() { return this.resPrefName; }
    public String getResDisplay() { return this.resDisplay; }
    public String getResLabel() { return this.resLabel; }
    public int getResErrorCode() { return this.errorCode; }

    public void setResId(String id) { this.resId = id; }
    public void setResType(String type) { this.resType = type; }
    public void setResProduct(int prod) { this.resProduct = prod; }
    public void setResponse(int resp) { this.response = resp; }
    public void setResAuthorization(String auth) { this.resAuthorization = auth; }
    public void setResAmount(String amound) { this.resAmount = amound; }
    public void setResInstallments(int inst) { this.resInstallments = inst; }
    public void setResInstMode(int mode) { this.resInstMode = mode; }
    public void setResStan(String stan) { this.resStan = stan; }
    public void setResRrn(String rrn) { this.resRrn = rrn; }
    public void setResTime(String time) { this.resTime = time; }
    public void setResPrint(String receipt) { this.resPrint = receipt; }

    public void setResTrack2(String track2) { this.resTrack2 = null; }

    public void setResAid(String aid) { this.resAid = aid; }
    public void setResCardholder(String holder) { this.resCardholder = holder; }
    public void setResPrefName(String name) { this.resPrefName = name; }
    public void setResDisplay(String displayMsg) { this.resDisplay = displayMsg; }
    public void setResLabel(String label) { this.resLabel = label; }
    public void setResErrorCode(int code) { this.errorCode = code; }
    public void setAuthorizationType(int type) { this.authorizationType = type; }
    public int getAuthorizationType() { return this.authorizationType; }
    public void setCardEntryMode(int cardEntry) { this.cardEntryMode = cardEntry; };
    public int getCardEntryMode() { return this.cardEntryMode; };


    /**
     * Wraps the raw value so its flags can be read; each call replaces any previous Cvm.
     */
    public void setCvm(int cvm){
        this.cvm = new Cvm(cvm);
    }
    public Cvm getCvm(){ return this.cvm; };

    public void setAcquirer(int acquirer) { this.acquirer = acquirer; }
    public int getAcquirer() { return this.acquirer; }

    public void setPan(String pan) { this.pan = pan; }
    /**
     * Masks all but the first six and last four characters when the value is longer than ten. Null
     * reads as an empty string, and ten or fewer characters are returned unmasked. Example:
     * 1234567890123456 (16 characters) masks indexes 6 to 11, giving 123456******3456; an
     * 11-character value masks only index 6.
     */
    public String getPan() {

        if (this.pan == null) return "";
        if (this.pan.length() <= 10) return this.pan;

        char cPan[] = this.pan.toCharArray();

        for (int ii=6; ii<(this.pan.length()-4); ii++)
            cPan[ii] = '*';

        return String.valueOf(cPan);
    }

    public void setExpiryDate(String expiry) { this.expiryDate = expiry; }
    public String getExpiryDate() { return this.expiryDate; }

}
