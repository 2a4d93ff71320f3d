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
  profittype VARCHAR(8)
);
