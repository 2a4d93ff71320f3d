-- upos schema (MariaDB). Table names as the code writes them; column names are the domain property names.
SET NAMES utf8mb4;

-- == role, users, menus ==
DROP TABLE IF EXISTS pmusrinf;
CREATE TABLE pmusrinf (
  userId BIGINT AUTO_INCREMENT PRIMARY KEY,
  userNam VARCHAR(64) NOT NULL UNIQUE,
  userPwd VARCHAR(64),
  userCrer VARCHAR(64),
  userUpdat VARCHAR(14),
  agentno VARCHAR(32),
  roleId BIGINT,
  rolePermission TEXT,
  merctel VARCHAR(32),
  code VARCHAR(16)
);

DROP TABLE IF EXISTS role;
CREATE TABLE role (
  roleId BIGINT AUTO_INCREMENT PRIMARY KEY,
  roleName VARCHAR(64) NOT NULL UNIQUE,
  rolePermission TEXT,
  roleCreateTime VARCHAR(14),
  roleCreator VARCHAR(64)
);

DROP TABLE IF EXISTS agentmenu;
CREATE TABLE agentmenu (
  sysid BIGINT AUTO_INCREMENT PRIMARY KEY,
  id VARCHAR(32) NOT NULL,
  text VARCHAR(64),
  pid VARCHAR(32),
  iconcls VARCHAR(64),
  privilege VARCHAR(64) NOT NULL,
  enabled VARCHAR(1)
);

-- == agents ==
DROP TABLE IF EXISTS agent;
CREATE TABLE agent (
  agentid BIGINT PRIMARY KEY,
  userid BIGINT,
  agentno VARCHAR(32) NOT NULL UNIQUE,
  agentname VARCHAR(128),
  agentstatus VARCHAR(2),
  appliant VARCHAR(64),
  applydate VARCHAR(14),
  area VARCHAR(64),
  address VARCHAR(256),
  post VARCHAR(16),
  agenttel VARCHAR(32),
  fax VARCHAR(32),
  indregnam VARCHAR(64),
  orgno VARCHAR(64),
  buslicnum VARCHAR(64),
  taxregnum VARCHAR(64),
  regcapamt VARCHAR(32),
  scobus VARCHAR(256),
  actnam VARCHAR(64),
  opnbnk VARCHAR(64),
  opnbranch VARCHAR(128),
  actno VARCHAR(32),
  contper VARCHAR(64),
  contpertle VARCHAR(32),
  email VARCHAR(64),
  contmed VARCHAR(64),
  agenttype VARCHAR(8),
  othidtype VARCHAR(8),
  comtype VARCHAR(8),
  parenttaskid BIGINT,
  agentlevel VARCHAR(4),
  datastatus VARCHAR(2),
  createdate VARCHAR(14),
  riskrule VARCHAR(32),
  accountid VARCHAR(32),
  legalperson VARCHAR(64),
  lpcid VARCHAR(32),
  lpphone VARCHAR(32),
  lpemail VARCHAR(64),
  paytype VARCHAR(8),
  paychannel VARCHAR(32),
  acttype VARCHAR(8),
  costsinglet0 VARCHAR(16),
  nocardwitrate VARCHAR(16),
  nocardrate VARCHAR(16),
  feeratt1 VARCHAR(16),
  crefeeratt1 VARCHAR(16),
  alinocardrate VARCHAR(16),
  alinocardwitrate VARCHAR(16),
  scancoderoad VARCHAR(32),
  toplevelid VARCHAR(32),
  creditfeerate VARCHAR(16),
  creditfeetop VARCHAR(16),
  debitfeerate VARCHAR(16),
  debitfeetop VARCHAR(16),
  channelid VARCHAR(32),
  isdispalytopimp VARCHAR(2),
  enable1 VARCHAR(2),
  enable2 VARCHAR(2),
  enable3 VARCHAR(2),
  enablevalue1 VARCHAR(16),
  enablevalue2 VARCHAR(16),
  enablevalue3 VARCHAR(16),
  profittype VARCHAR(8),
  remark VARCHAR(256)
);

-- == system parameters ==
DROP TABLE IF EXISTS sysparm;
CREATE TABLE sysparm (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  fieldcode VARCHAR(64) NOT NULL UNIQUE,
  fieldvalue VARCHAR(256)
);

-- == users, roles, permissions, orgs, accounts ==
DROP TABLE IF EXISTS permission;
CREATE TABLE permission (
  pid BIGINT AUTO_INCREMENT PRIMARY KEY,
  pnum VARCHAR(64) NOT NULL UNIQUE,
  pname VARCHAR(64)
);

DROP TABLE IF EXISTS org;
CREATE TABLE org (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agentno VARCHAR(32),
  starttime VARCHAR(6),
  endtime VARCHAR(6)
);

DROP TABLE IF EXISTS uaccount;
CREATE TABLE uaccount (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  accountid VARCHAR(32),
  inaccount VARCHAR(32),
  inbranch VARCHAR(128),
  inbank VARCHAR(64),
  createtime VARCHAR(14),
  accountstatus INT,
  inperson VARCHAR(64)
);


-- == agents ==
-- agent: agentstatus 0 approved (may log in), 1 awaiting review, other values rejected; remark holds the review remark
DROP SEQUENCE IF EXISTS agentid_seq;
CREATE SEQUENCE agentid_seq START WITH 10000001;

DROP TABLE IF EXISTS agttermtelinf;
CREATE TABLE agttermtelinf (
  agentno VARCHAR(32) PRIMARY KEY,
  termtel VARCHAR(32)
);

-- == merchants; merchant and dot are shared with terminals ==
DROP TABLE IF EXISTS merchant;
CREATE TABLE merchant (
  mercid VARCHAR(32) PRIMARY KEY,
  mercnam VARCHAR(128),
  pmmerid BIGINT,
  agentid VARCHAR(32),
  merchannelid VARCHAR(32),
  status VARCHAR(32),
  riskrule VARCHAR(32),
  ttype VARCHAR(32),
  applydat VARCHAR(14),
  opendate VARCHAR(14),
  submitdate VARCHAR(14),
  scobus VARCHAR(256),
  address VARCHAR(256),
  legalperson VARCHAR(64),
  corporateidentity VARCHAR(32),
  orgno VARCHAR(64),
  merchantsource VARCHAR(32),
  socialcode VARCHAR(64),
  buslicnum VARCHAR(64),
  taxregnum VARCHAR(64),
  contper VARCHAR(64),
  tel VARCHAR(32),
  telno VARCHAR(32),
  province VARCHAR(32),
  area VARCHAR(64),
  comarea VARCHAR(64),
  registeredAddress VARCHAR(256),
  managementAddress VARCHAR(256),
  legalphone VARCHAR(32),
  legaltel VARCHAR(32),
  legalemail VARCHAR(64),
  certdate VARCHAR(32),
  effedatestart VARCHAR(32),
  effedateend VARCHAR(32),
  publicorprivate VARCHAR(8),
  metofpay VARCHAR(8),
  ratetype VARCHAR(8),
  mertyp VARCHAR(8),
  actnam VARCHAR(64),
  actno VARCHAR(32),
  opnbnk VARCHAR(64),
  bankcode VARCHAR(32),
  outletname VARCHAR(128),
  outletcode VARCHAR(32),
  actprovince VARCHAR(32),
  feerat VARCHAR(16),
  feeratt1 VARCHAR(16),
  crefeerat VARCHAR(16),
  crefeeratt1 VARCHAR(16),
  nocardrate VARCHAR(16),
  alinocardrate VARCHAR(16),
  costsinglet0 VARCHAR(16),
  nocardwitrate VARCHAR(16),
  alinocardwitrate VARCHAR(16),
  uplmt VARCHAR(16),
  uplmtt0 VARCHAR(16),
  limitamtsingletake VARCHAR(16),
  limitamtdaytake VARCHAR(16),
  txncrdprv VARCHAR(64),
  issepprv VARCHAR(64),
  prvinfo VARCHAR(64),
  enable1 VARCHAR(16),
  enable2 VARCHAR(16),
  enable3 VARCHAR(16),
  enablevalue1 VARCHAR(16),
  enablevalue2 VARCHAR(16),
  enablevalue3 VARCHAR(16)
);

DROP TABLE IF EXISTS dot;
CREATE TABLE dot (
  braid BIGINT PRIMARY KEY,
  branam VARCHAR(128),
  braconter VARCHAR(64),
  contertel VARCHAR(32),
  braaddress VARCHAR(256),
  braactno VARCHAR(32),
  mercid VARCHAR(32),
  mercnum VARCHAR(32),
  tbankno VARCHAR(64),
  obankno VARCHAR(64),
  banktype VARCHAR(64),
  bankname VARCHAR(64),
  bankaddress VARCHAR(64),
  bankpeo VARCHAR(64)
);

-- change requests of merchants (InsertMercUpdate): the merchant's columns; one pending (status 0) request per merchant
DROP TABLE IF EXISTS merchantupdate;
CREATE TABLE merchantupdate LIKE merchant;
ALTER TABLE merchantupdate DROP PRIMARY KEY, ADD id BIGINT AUTO_INCREMENT PRIMARY KEY FIRST,
  ADD pending VARCHAR(32) AS (IF(status = '0', mercid, NULL)) PERSISTENT, ADD UNIQUE KEY (pending);

-- merchant numbers 8981000 + 8 digits (pmmerid = digits 8..15), branch numbers
DROP SEQUENCE IF EXISTS seq_mercid;
CREATE SEQUENCE seq_mercid START WITH 1;
DROP SEQUENCE IF EXISTS seq_braid;
CREATE SEQUENCE seq_braid START WITH 1;

DROP TABLE IF EXISTS merinflimitamt;
CREATE TABLE merinflimitamt (
  limitamtid BIGINT AUTO_INCREMENT PRIMARY KEY,
  mercid VARCHAR(32),
  cardtype1 VARCHAR(2),
  cardtype2 VARCHAR(2),
  limitamtsingle VARCHAR(16),
  limitamtday VARCHAR(16),
  limitamtmonth VARCHAR(16),
  datastatus VARCHAR(2),
  createdate VARCHAR(14)
);

-- blacklist: each row names an ID number, a phone, an income card or a licence number
DROP TABLE IF EXISTS outblack;
CREATE TABLE outblack (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  idcard VARCHAR(32),
  telno VARCHAR(32),
  incomecardno VARCHAR(32),
  licenseno VARCHAR(64)
);

DROP TABLE IF EXISTS province;
CREATE TABLE province (
  provincecode VARCHAR(16) PRIMARY KEY,
  provincename VARCHAR(64)
);

DROP TABLE IF EXISTS city;
CREATE TABLE city (
  citycode VARCHAR(16) PRIMARY KEY,
  cityname VARCHAR(64),
  provincecode VARCHAR(16)
);

DROP TABLE IF EXISTS aliclass;
CREATE TABLE aliclass (
  classid VARCHAR(32) PRIMARY KEY,
  classname VARCHAR(64)
);

DROP TABLE IF EXISTS basebank;
CREATE TABLE basebank (
  bankid VARCHAR(32) PRIMARY KEY,
  bankno VARCHAR(16),
  bankcode VARCHAR(16),
  parentbankno VARCHAR(16),
  bankname VARCHAR(128),
  areacode VARCHAR(16)
);

-- == stock; terminalinfo (the terminal row of Stock and TerminalInfo) and TE_TERKEYINF are shared with terminals ==
DROP TABLE IF EXISTS cominf;
CREATE TABLE cominf (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  copnam VARCHAR(128) NOT NULL UNIQUE
);

DROP TABLE IF EXISTS pmfirm;
CREATE TABLE pmfirm (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  copid BIGINT,
  trmmodno VARCHAR(32),
  trmtyp VARCHAR(32),
  txncd VARCHAR(32)
);

DROP TABLE IF EXISTS version;
CREATE TABLE version (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  copid BIGINT,
  versionno VARCHAR(32),
  versiontext VARCHAR(256),
  trmmodno VARCHAR(32),
  newversion VARCHAR(2),
  cjdate VARCHAR(14),
  tmsdate VARCHAR(14),
  tmsversionno VARCHAR(32)
);

DROP TABLE IF EXISTS simlist;
CREATE TABLE simlist (
  sid BIGINT AUTO_INCREMENT PRIMARY KEY,
  batno VARCHAR(14),
  entdat VARCHAR(14),
  filnam VARCHAR(128),
  opernm VARCHAR(64),
  provid VARCHAR(32),
  cityid VARCHAR(32),
  monfee VARCHAR(32),
  mfrate VARCHAR(32),
  status VARCHAR(32),
  extdat VARCHAR(14),
  chgbegtim VARCHAR(32),
  comtyp VARCHAR(32),
  path VARCHAR(256),
  matdate VARCHAR(14)
);

DROP TABLE IF EXISTS te_sim;
CREATE TABLE te_sim (
  simid BIGINT AUTO_INCREMENT PRIMARY KEY,
  simcrdno VARCHAR(32),
  entdat VARCHAR(14),
  extdat VARCHAR(14),
  state VARCHAR(32),
  smr VARCHAR(32),
  batno VARCHAR(14),
  paystate VARCHAR(2),
  matdate VARCHAR(14),
  agentno VARCHAR(32)
);

-- terminal numbers (termid) of the stock import; journals are keyed by termid, so none is given twice
DROP SEQUENCE IF EXISTS termid_seq;
CREATE SEQUENCE termid_seq START WITH 10000001;
DROP TABLE IF EXISTS terminalinfo;
CREATE TABLE terminalinfo (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  termid VARCHAR(32) UNIQUE,
  mercid VARCHAR(32),
  termphyno VARCHAR(64) NOT NULL UNIQUE,
  sgnsts VARCHAR(32),
  trmsts VARCHAR(32),
  trcsts VARCHAR(32),
  bdflg VARCHAR(32),
  trmown VARCHAR(32),
  trmtyp VARCHAR(32),
  trmnam VARCHAR(64),
  areacd VARCHAR(32),
  insadr VARCHAR(256),
  insdat VARCHAR(14),
  begdat VARCHAR(14),
  dowflg VARCHAR(32),
  emvdowflg VARCHAR(32),
  percur VARCHAR(32),
  parmod VARCHAR(32),
  emvparmod VARCHAR(32),
  prvflg VARCHAR(32),
  rarecd VARCHAR(32),
  batno VARCHAR(32),
  batupt VARCHAR(32),
  keyidx VARCHAR(32),
  przctl VARCHAR(32),
  rfdflg VARCHAR(32),
  softver VARCHAR(32),
  rsvdata VARCHAR(256),
  trmmodno VARCHAR(32),
  braid VARCHAR(32),
  tel1 VARCHAR(32),
  tel2 VARCHAR(32),
  tel3 VARCHAR(32),
  agentid VARCHAR(32),
  iskeydown VARCHAR(32),
  trmverarg VARCHAR(32),
  entdat VARCHAR(14),
  extdat VARCHAR(14),
  trmtxnsrc VARCHAR(32),
  priinamt VARCHAR(32),
  prioutamt VARCHAR(32),
  contno VARCHAR(32),
  simcrdno VARCHAR(32),
  inoprid VARCHAR(32),
  outoprid VARCHAR(32),
  paratemplate VARCHAR(32),
  status VARCHAR(32),
  copid VARCHAR(32),
  copnam VARCHAR(128),
  isopen VARCHAR(32),
  tcpscod VARCHAR(32)
);

DROP TABLE IF EXISTS TE_TERKEYINF;
CREATE TABLE TE_TERKEYINF (
  keyid BIGINT AUTO_INCREMENT PRIMARY KEY,
  termid VARCHAR(32),
  mercid VARCHAR(32),
  com1 VARCHAR(128),
  com2 VARCHAR(128),
  lzmkkey VARCHAR(128),
  ltmkkey VARCHAR(128),
  ttmkkey VARCHAR(128),
  tmkkeym VARCHAR(128),
  lpinkey VARCHAR(128),
  tpinkey VARCHAR(128),
  lmackey VARCHAR(128),
  tmackey VARCHAR(128),
  com VARCHAR(128),
  tmkckv VARCHAR(128)
);

-- == terminals ==
DROP TABLE IF EXISTS termapply;
CREATE TABLE termapply (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agentid VARCHAR(32),
  agentno VARCHAR(32),
  mercid VARCHAR(32),
  braid VARCHAR(32),
  copid VARCHAR(32),
  trmmodno VARCHAR(32),
  count VARCHAR(16),
  submitdate VARCHAR(14),
  status VARCHAR(2)
);

-- transfers of terminals between agents
DROP TABLE IF EXISTS allocation;
CREATE TABLE allocation (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  termphyno VARCHAR(64),
  outagentname VARCHAR(128),
  inagentname VARCHAR(128),
  tdate VARCHAR(14),
  operator VARCHAR(64)
);

DROP TABLE IF EXISTS termactivity;
CREATE TABLE termactivity (
  tactid BIGINT AUTO_INCREMENT PRIMARY KEY,
  acttyp VARCHAR(8),
  tactno VARCHAR(32),
  actno VARCHAR(32),
  agentno VARCHAR(32),
  termphyno VARCHAR(64),
  trmmodno VARCHAR(32),
  prioutamt VARCHAR(16),
  mercid VARCHAR(32),
  stadate VARCHAR(14),
  enddate VARCHAR(14),
  creditval VARCHAR(16),
  debitcardval VARCHAR(16),
  actstatus VARCHAR(8),
  comstatus VARCHAR(8),
  theagentid VARCHAR(32),
  reqcreditval VARCHAR(16),
  reqdebitcardval VARCHAR(16),
  agentid VARCHAR(32),
  actcardtype VARCHAR(8),
  cashback VARCHAR(16)
);

-- the engine's answers to the merchant reports (upos004) of a merchant
DROP TABLE IF EXISTS merchksign;
CREATE TABLE merchksign (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  mercid VARCHAR(32),
  hksigncode VARCHAR(8)
);

DROP TABLE IF EXISTS routechanneltermno;
CREATE TABLE routechanneltermno (
  shopTermNoId BIGINT AUTO_INCREMENT PRIMARY KEY,
  channelId VARCHAR(32),
  channelFeeId VARCHAR(32),
  shopCategory VARCHAR(32),
  shopNo VARCHAR(32),
  shopName VARCHAR(128),
  timeLimitBegin VARCHAR(14),
  timeLimitEnd VARCHAR(14),
  dayAmountLimit VARCHAR(16),
  perAmountBegin VARCHAR(16),
  perAmountEnd VARCHAR(16),
  perAmountLimit VARCHAR(16),
  monthAmountLimit VARCHAR(16),
  dayCountLimit VARCHAR(16),
  createTime VARCHAR(14),
  verifyMac VARCHAR(128),
  termPrimaryKey VARCHAR(128),
  createUser VARCHAR(64),
  dataStatus VARCHAR(2),
  dataVersion VARCHAR(16),
  merMcc VARCHAR(32),
  thirdPartNo VARCHAR(32),
  updateUser VARCHAR(64),
  updateTime VARCHAR(14),
  tMacKey VARCHAR(128),
  tPinKey VARCHAR(128),
  lzmkKey VARCHAR(128),
  ztmkKey VARCHAR(128),
  tSeqNo VARCHAR(16),
  f34 VARCHAR(16),
  usageCount INT,
  routeFlag VARCHAR(8),
  termno VARCHAR(32),
  province VARCHAR(32)
);

DROP TABLE IF EXISTS channelreplycode;
CREATE TABLE channelreplycode (
  channelcodid BIGINT AUTO_INCREMENT PRIMARY KEY,
  uposcodid BIGINT,
  channelno VARCHAR(32),
  channelreplycod VARCHAR(16),
  channelreplymsg VARCHAR(256),
  handlerper VARCHAR(64),
  handlertime VARCHAR(14),
  uposcod VARCHAR(16),
  errorcode VARCHAR(16),
  errormsg VARCHAR(256),
  errorpromsg VARCHAR(256)
);

-- == pay, transactions, profit, card bins ==
-- trantype 交易类型表
DROP TABLE IF EXISTS trantype;
CREATE TABLE trantype (
  tranid BIGINT AUTO_INCREMENT PRIMARY KEY,
  trancode VARCHAR(32),
  trandesc VARCHAR(128),
  datastatus VARCHAR(2),
  createdate VARCHAR(14)
);

-- payagency 代付主表; agentno = 代理商编号 of the agent the payment belongs to; payamt in yuan
DROP TABLE IF EXISTS payagency;
CREATE TABLE payagency (
  payagencyid BIGINT AUTO_INCREMENT PRIMARY KEY,
  agentno VARCHAR(32),
  logno VARCHAR(64),
  orderid VARCHAR(64),
  orgcode VARCHAR(32),
  merno VARCHAR(32),
  actname VARCHAR(64),
  cardno VARCHAR(32),
  bankname VARCHAR(64),
  payamt DECIMAL(16,2),
  transdate VARCHAR(8),
  transtime VARCHAR(6),
  paystatus VARCHAR(8),
  handstatus VARCHAR(8),
  province VARCHAR(32),
  city VARCHAR(32),
  batchno VARCHAR(64),
  resultcode VARCHAR(16),
  resultmsg VARCHAR(256),
  fee DECIMAL(16,2),
  paytype VARCHAR(8),
  queryid VARCHAR(64),
  createdate VARCHAR(14),
  confirmcode VARCHAR(16),
  confirmmsg VARCHAR(256),
  channel VARCHAR(32),
  balinf VARCHAR(256),
  mercod VARCHAR(32)
);

-- paysum 代付汇总表; agentno = 机构号 of the agent it belongs to; amounts in yuan
DROP TABLE IF EXISTS paysum;
CREATE TABLE paysum (
  payid BIGINT AUTO_INCREMENT PRIMARY KEY,
  agentno VARCHAR(32),
  sumid VARCHAR(64),
  batchno VARCHAR(64),
  payacno VARCHAR(32),
  mercid VARCHAR(32),
  mercname VARCHAR(128),
  actno VARCHAR(32),
  actname VARCHAR(64),
  bankname VARCHAR(64),
  bankcode VARCHAR(32),
  outletname VARCHAR(128),
  outletcode VARCHAR(32),
  payamt DECIMAL(16,2),
  paydate VARCHAR(8),
  paytime VARCHAR(6),
  status VARCHAR(8),
  createdatetime VARCHAR(14),
  payperson VARCHAR(64),
  todayamt DECIMAL(16,2),
  feeamt DECIMAL(16,2),
  costamt DECIMAL(16,2),
  bankrspcode VARCHAR(16),
  bankrspmsg VARCHAR(256),
  bankpaytime VARCHAR(14),
  logno VARCHAR(64),
  feelogno VARCHAR(64),
  province VARCHAR(32),
  city VARCHAR(32),
  relpaydatetime VARCHAR(14),
  upperson VARCHAR(64),
  updatetime VARCHAR(14),
  bankpaydate VARCHAR(8),
  bankpackageid VARCHAR(64),
  bankresultstatus VARCHAR(8),
  paytype VARCHAR(8),
  chnname VARCHAR(64),
  queryid VARCHAR(64),
  taketype VARCHAR(8),
  paychannel VARCHAR(32),
  ttype VARCHAR(8)
);

-- txnjnl 当日交易流水 (day journal), histxnjnl 历史交易流水 (same columns); logdat yyyyMMdd, txntm HHmmss,
-- txnamt/fee in fen; a journal row belongs to the agent of its merchant (merchant.mercid = mercid)
DROP TABLE IF EXISTS txnjnl;
CREATE TABLE txnjnl (
  logid BIGINT AUTO_INCREMENT PRIMARY KEY,
  logno VARCHAR(32), logdat VARCHAR(8), ttxncd VARCHAR(16), txntyp VARCHAR(8), txncd VARCHAR(16),
  sysdat VARCHAR(8), txntm VARCHAR(6), trmtyp VARCHAR(8), txnsts VARCHAR(8), procod VARCHAR(8),
  cseqno VARCHAR(32), mercid VARCHAR(32), termid VARCHAR(32), batno VARCHAR(16), srefno VARCHAR(32),
  agtorg VARCHAR(32), rtrsvr VARCHAR(32), rtrcod VARCHAR(16), ttxndt VARCHAR(8), ttxntm VARCHAR(6),
  tseqno VARCHAR(32), thdchk VARCHAR(8), tmercid VARCHAR(32), ttermid VARCHAR(32), tbatno VARCHAR(16),
  autcod VARCHAR(16), toprid VARCHAR(16), cpscod VARCHAR(8), tsrefno VARCHAR(32), actno VARCHAR(32),
  crdno VARCHAR(32), crdsqn VARCHAR(8), crdflg VARCHAR(8), expdat VARCHAR(8), issino VARCHAR(16),
  hisino VARCHAR(16), crdno1 VARCHAR(32), txnamt BIGINT, refamt BIGINT, fee BIGINT,
  orgno VARCHAR(32), ccycod VARCHAR(8), inmod VARCHAR(8), idno VARCHAR(32), acqcod VARCHAR(16),
  forcod VARCHAR(16), acttyp VARCHAR(8), ologno VARCHAR(32), mertyp VARCHAR(8), insadr VARCHAR(128),
  poscnd VARCHAR(8), rsvdat VARCHAR(128), orndat VARCHAR(128), oprocod VARCHAR(8), otxndt VARCHAR(8),
  otxntm VARCHAR(6), osrefno VARCHAR(32), obatno VARCHAR(16), emvflg VARCHAR(8), icdat VARCHAR(512),
  iclen VARCHAR(8), hacqcd VARCHAR(16), hforcd VARCHAR(16), cpsrsv VARCHAR(128), acqrsv VARCHAR(128),
  endflg VARCHAR(8), tmstim VARCHAR(14), hstdat VARCHAR(8), cpsdat VARCHAR(8), txnrsv1 VARCHAR(128),
  txnrsv2 VARCHAR(128), txnrsv3 VARCHAR(128), ocseqno VARCHAR(32), rotflg VARCHAR(8)
);
DROP TABLE IF EXISTS histxnjnl;
CREATE TABLE histxnjnl LIKE txnjnl;

-- profitstatistics 分润统计: one agent's profit per merchant and date (tradedate yyyyMMdd, amounts in yuan);
-- rows with totalflag '1' (分润池标识) hold the agent's trade/cashback profit pool for the period
DROP TABLE IF EXISTS profitstatistics;
CREATE TABLE profitstatistics (
  profitcountid BIGINT AUTO_INCREMENT PRIMARY KEY,
  profitapproveid BIGINT,
  agentid VARCHAR(32),
  agentno VARCHAR(32),
  agentname VARCHAR(128),
  agentlevel VARCHAR(4),
  mercid VARCHAR(32),
  mercname VARCHAR(128),
  tradeprofit DECIMAL(16,2),
  tradeamount DECIMAL(16,2),
  monthprofit DECIMAL(16,2),
  yearprofit DECIMAL(16,2),
  cashbackprofit DECIMAL(16,2),
  cashamount DECIMAL(16,2),
  profittotal DECIMAL(16,2),
  approvestatus VARCHAR(8),
  approvedate VARCHAR(14),
  clearstatus VARCHAR(8),
  cleardate VARCHAR(14),
  freezestatus VARCHAR(8),
  freezedate VARCHAR(14),
  createby VARCHAR(64),
  createdate VARCHAR(14),
  balancetype VARCHAR(8),
  tradetype VARCHAR(8),
  tradecount INT,
  tradedate VARCHAR(8),
  phone VARCHAR(32),
  gatheringname VARCHAR(64),
  enteramountbank VARCHAR(64),
  enteramountbankno VARCHAR(32),
  deductiontotal DECIMAL(16,2),
  remark VARCHAR(256),
  countno VARCHAR(32),
  channelno VARCHAR(32),
  totalflag VARCHAR(2)
);

-- unionfit 银联卡BIN: a card of length crdlen whose first binlen digits are binctt is issued by issnam
DROP TABLE IF EXISTS unionfit;
CREATE TABLE unionfit (
  binctt VARCHAR(19) NOT NULL,
  binlen VARCHAR(2) NOT NULL,
  crdlen VARCHAR(2) NOT NULL,
  issnam VARCHAR(128),
  PRIMARY KEY (crdlen, binctt)
);
